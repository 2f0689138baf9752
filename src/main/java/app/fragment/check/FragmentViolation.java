/*
 * Base unchecked exception for strict-mode violations, carrying the offending fragment, which must
 * be non-null.
 */
package app.fragment.check;

import androidx.fragment.app.Fragment;

public abstract class FragmentViolation extends RuntimeException {
    public final Fragment fragment;

    public FragmentViolation(Fragment fragment, String message) {
        super(message);
        fragment.getClass();
        this.fragment = fragment;
    }
}
