package reflection;

import java.lang.reflect.Constructor;

/** Stand-in for Gson's reflection helpers used in error messages. */
public final class ReflectionHelper {
    private ReflectionHelper() {
    }

    /** For example "java.util.Date()" or "a.B(int, java.lang.String)". */
    public static String describe(Constructor<?> constructor) {
        StringBuilder text = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class<?>[] parameters = constructor.getParameterTypes();
        for (int i = 0; i < parameters.length; i++) {
            text.append(i == 0 ? "" : ", ").append(parameters[i].getSimpleName());
        }
        return text.append(')').toString();
    }

    /** No troubleshooting hint is known for a plain access failure. */
    public static String troubleshootingNote(Exception exception) {
        return "";
    }
}
