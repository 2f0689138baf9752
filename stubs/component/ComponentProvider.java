package component;

/** Stand-in for Firebase's component provider: hands out one component instance. */
public interface ComponentProvider {
    Object get();
}
