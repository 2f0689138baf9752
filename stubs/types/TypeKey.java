package types;

import java.lang.reflect.Type;

import json.TypeUtils;

/** Stand-in for Gson's type token: a type and its raw class. */
public final class TypeKey {
    public final Type type;
    public final Class<?> rawType;

    public TypeKey(Type type) {
        this.type = type;
        this.rawType = TypeUtils.rawType(type);
    }
}
