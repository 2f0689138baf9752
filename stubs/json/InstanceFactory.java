package json;

/** Stand-in for Gson's object constructor: makes a new, empty instance of one type. */
public interface InstanceFactory {
    Object construct();
}
