package app.ui.binding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import task.ViewHolder;

public final class ShimmerViewHolder extends ViewHolder {

    public static final int VIEW_TYPE = 0;

    public final ShimmerFrameLayout shimmerView;

    /**
     * Mutable and never set in this class, so it starts at 0.
     */
    public long lastBindTime;

    public ShimmerViewHolder(final View view, final ShimmerFrameLayout shimmerView) {
        super(view);
        this.shimmerView = shimmerView;
    }

}
