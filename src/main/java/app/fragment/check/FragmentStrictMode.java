/*
 * Reports fragment strict-mode violations by logging them at debug level. reportFragmentReuse
 * builds a reuse violation from the fragment and its previous ID, then logs it. The policy lookup
 * walks up the parent fragments but always returns the lax default policy.
 */
package app.fragment.check;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.strictmode.FragmentStrictMode.Policy;

public abstract class FragmentStrictMode {
    public static final Policy DEFAULT_POLICY = Policy.LAX;

    /**
     * Returns DEFAULT_POLICY for any fragment, including null, once the walk past the topmost
     * parent ends.
     */
    public static Policy getPolicy(Fragment fragment) {
        while (fragment != null) {
            if (fragment.isAdded()) {
                fragment.getParentFragmentManager();
            }
            fragment = fragment.getParentFragment();
        }
        return DEFAULT_POLICY;
    }

    public static void logViolation(FragmentViolation violation) {
        // Logs only when FragmentManager logs at DEBUG level. The violation goes in as the throwable, so its stack
        // trace is printed and nothing is thrown.
        if (FragmentManager.isLoggingEnabled(Log.DEBUG)) {
            Log.d("FragmentManager", "StrictMode violation in ".concat(violation.fragment.getClass().getName()), violation);
        }
    }

    /**
     * Both arguments must be non-null; getClass() throws NullPointerException before anything is
     * logged.
     */
    public static final void reportFragmentReuse(Fragment fragment, String previousFragmentId) {
        fragment.getClass();
        previousFragmentId.getClass();
        logViolation(new FragmentReuseViolation(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousFragmentId));
        getPolicy(fragment);
    }
}
