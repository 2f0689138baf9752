/*
 * Keeps the filter panel's root and its two RecyclerViews together. The class adds no behaviour:
 * the two lists differ only by field name, so code must pick the right one by name.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the filter panel's views (effectlayoutitem): firstList shows the filter previews and
 * secondList the filter categories. All fields are final and set only by the constructor; mode is
 * kept as given and read by nothing.
 */
public final class FrameItemBinding {
    public final ConstraintLayout root;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final int mode;

    /**
     * Stored as given, without null checks. Both lists are RecyclerViews, so their argument order
     * must match the fields.
     */
    public FrameItemBinding(final ConstraintLayout root, final RecyclerView firstList, final RecyclerView secondList, final int mode) {
        // firstList and secondList are stored in argument order; swapping the arguments would swap
        // previews and categories without any error.
        this.root = root;
        this.firstList = firstList;
        this.secondList = secondList;
        this.mode = mode;
    }
}
