package inject;

/** Stand-in for a dependency-injection provider (DataTransport's object graph): hands out a value. */
public interface Provider {
    Object get();
}
