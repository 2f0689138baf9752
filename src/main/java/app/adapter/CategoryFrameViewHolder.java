/*
 * Plain RecyclerView holder: the superclass keeps the item view, and the one added field holds
 * that row's generated binding, open to reassignment.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garreza.cute.cam.databinding.CategoryFrameItemBinding;

public final class CategoryFrameViewHolder extends RecyclerView.ViewHolder {

    /**
     * binding is not set by the constructor; whoever builds the holder assigns it.
     */
    public CategoryFrameItemBinding binding;

    public CategoryFrameViewHolder(View view) {
        super(view);
    }
}
