package json;

import java.lang.reflect.Constructor;

import com.google.gson.internal.ObjectConstructor;

/**
 * Stand-in for Gson's reflective constructors: kind 19 calls the given no-argument constructor;
 * kind 20 (the last resort for a class) does the same through the class, and fails when it has
 * no such constructor.
 */
public final class ReflectiveInstanceFactory implements ObjectConstructor<Object> {
    public final Object target;
    public final int kind;

    public ReflectiveInstanceFactory(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object construct() {
        try {
            // Gson's last resort allocates through Unsafe without running any constructor, while
            // this stub runs the class's no-argument one.
            Constructor<?> constructor = kind == 19 ? (Constructor<?>) target : ((Class<?>) target).getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create instance of " + target, e);
        }
    }
}
