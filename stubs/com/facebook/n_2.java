package com.facebook;

import com.google.gson.JsonIOException;

import com.google.gson.internal.ObjectConstructor;

/**
 * Stand-in for Gson's constructor of a type it cannot build, under the name R8 gave it: every
 * call fails with the stored message.
 */
public final class n_2 implements ObjectConstructor<Object> {
    public final String message;
    public final int kind;

    public n_2(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public Object construct() {
        throw new JsonIOException(message);
    }
}
