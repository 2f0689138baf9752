package json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

import com.google.gson.internal.ObjectConstructor;

/** Stand-in for Gson's enum collection constructors: kind 0 an empty EnumSet, kind 1 an empty EnumMap. */
public final class EnumInstanceFactory implements ObjectConstructor<Object> {
    public final int kind;
    public final Type type;

    public EnumInstanceFactory(int kind, Type type) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object construct() {
        if (!(type instanceof ParameterizedType)) {
            // Gson throws JsonIOException for this case, whereas this stub throws
            // IllegalStateException.
            throw new IllegalStateException("Invalid EnumSet/EnumMap type: " + type);
        }
        Class elementType = TypeUtils.rawType(((ParameterizedType) type).getActualTypeArguments()[0]);
        return kind == 0 ? EnumSet.noneOf(elementType) : new EnumMap(elementType);
    }
}
