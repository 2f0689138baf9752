package app.fragment.check;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for AndroidX Fragment's FragmentReuseViolation, in the form of this package's
 * FragmentViolation: a fragment re-added after it was removed, with the message given.
 */
public final class FragmentReuseViolation extends FragmentViolation {
    public FragmentReuseViolation(Fragment fragment, String message) {
        super(fragment, message);
    }
}
