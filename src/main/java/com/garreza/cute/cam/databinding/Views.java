/*
 * A shared lookup helper for the bindings in this package, which holds no state and cannot be
 * instantiated.
 */
package com.garreza.cute.cam.databinding;

import android.view.View;

/**
 * The view lookup that the bindings of this package share.
 */
final class Views {
    private Views() {
    }

    /**
     * Finds the view with the given id under root. A missing view fails as a generated view
     * binding does, naming the id.
     */
    static <T extends View> T require(final View root, final int id) {
        // T is unchecked, so a view of another type fails with ClassCastException at the caller,
        // not here.
        final T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
