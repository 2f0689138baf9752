/*
 * Searches each direct child of rootView with that child's own findViewById and returns the first
 * match in child order, so a match under an earlier child wins over a match under a later one.
 */
package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view by id among the children of a binding's root view, as generated view bindings do.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * Looks under each direct child of rootView, not at rootView itself. Returns null when rootView
     * is no ViewGroup or no child holds the id.
     */
    public static <T extends View> T findChildViewById(int id, View rootView) {
        // A view that is not a ViewGroup has no children to search, and the id is never compared
        // with rootView's own id.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
