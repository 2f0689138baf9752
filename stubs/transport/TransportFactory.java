package transport;

import inject.Provider;

/** Stand-in for DataTransport's runtime provider, built on the combined provider. */
public class TransportFactory implements Provider {
    public final Provider delegate;
    public final int kind;

    public TransportFactory(Provider delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
