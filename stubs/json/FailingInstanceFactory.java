package json;

import com.google.gson.JsonIOException;

import com.google.gson.internal.ObjectConstructor;

/**
 * Stand-in for Gson's constructor of a type it cannot build: every
 * call fails with the stored message.
 */
public final class FailingInstanceFactory implements ObjectConstructor<Object> {
    public final String message;
    public final int kind;

    public FailingInstanceFactory(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public Object construct() {
        throw new JsonIOException(message);
    }
}
