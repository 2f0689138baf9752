package factory;

/** Stand-in for a library's settings factory (Glide's executor and job set): builds the settings object. */
public interface ObjectFactory {
    Object createSettings();
}
