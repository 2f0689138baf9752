package value;

/** Stand-in for a library's observable value (renamed class in value). */
public class ValueSource {
    public Object value;
}
