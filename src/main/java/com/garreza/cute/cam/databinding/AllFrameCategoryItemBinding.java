/*
 * Binds one category chip: a card whose root doubles as catergoryCard, and a TextView for the
 * label. Inflation always goes through bind, so both fields refer to views of the same inflated
 * tree.
 */
package com.garreza.cute.cam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.garreza.cute.cam.R;

/**
 * Views of all_frame_category_item, one category chip. catergoryCard is the root view itself.
 */
public final class AllFrameCategoryItemBinding {
    private final CardView rootView;
    public final CardView catergoryCard;
    public final TextView categoryTv;

    private AllFrameCategoryItemBinding(final CardView rootView, final CardView catergoryCard, final TextView categoryTv) {
        this.rootView = rootView;
        this.catergoryCard = catergoryCard;
        this.categoryTv = categoryTv;
    }

    public CardView getRoot() {
        return rootView;
    }

    public static AllFrameCategoryItemBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AllFrameCategoryItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The inflater never attaches here, since it would then return the parent instead of the
        // card. An attachToParent of true requires a non-null parent.
        final View root = inflater.inflate(R.layout.all_frame_category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first id that rootView lacks.
     */
    public static AllFrameCategoryItemBinding bind(final View rootView) {
        // Both casts act on the same object, so a root that is not a CardView throws
        // ClassCastException. Only category_tv is looked up.
        return new AllFrameCategoryItemBinding((CardView) rootView,
                (CardView) rootView,
                Views.require(rootView, R.id.category_tv));
    }
}
