package inject;

/**
 * Stand-in for a provider that builds its value once: the wrapped provider's value, or the
 * wrapped object itself, kept after the first call.
 */
public final class ScopedProvider implements Provider {
    private final Object delegate;
    private Object value;
    private boolean built;

    private ScopedProvider(Object delegate) {
        this.delegate = delegate;
    }

    public static Provider of(Object delegate) {
        return delegate instanceof ScopedProvider ? (Provider) delegate : new ScopedProvider(delegate);
    }

    @Override
    public synchronized Object get() {
        if (!built) {
            value = delegate instanceof Provider ? ((Provider) delegate).get() : delegate;
            built = true;
        }
        return value;
    }
}
