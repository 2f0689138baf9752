package container;

/** Stand-in for Firebase's component container: hands out the components a factory depends on. */
public interface DependencyContainer {
    <T> T get(Class<T> type);
}
