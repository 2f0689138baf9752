/*
 * Strict-mode violation for adding a fragment to an unsuitable container. The message is built
 * from kind, and the container is kept for whoever handles the violation.
 */
package app.fragment.check;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentContainerViolation extends FragmentViolation {
    public final ViewGroup container;

    // kind 1: container is not a FragmentContainerView, otherwise: <fragment> tag usage
    public FragmentContainerViolation(Fragment fragment, ViewGroup container, int kind) {
        super(fragment, kind == 1 ? "Attempting to add fragment " + fragment + " to container " + container + " which is not a FragmentContainerView" : "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container);
        this.container = container;
    }
}
