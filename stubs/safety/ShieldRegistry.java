package safety;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Facebook SDK's crash shield state: whether it is on, and the classes that
 * failed and are skipped from then on.
 */
public final class ShieldRegistry {
    public static boolean enabled;
    public static final Set<Object> disabledClasses = Collections.synchronizedSet(new HashSet<>());

    private ShieldRegistry() {
    }

    public static void handleThrowable(Object owner, Throwable error) {
        if (enabled) {
            disabledClasses.add(owner);
        }
        CrashShieldHandler.handleThrowable(error, owner);
    }
}
