/*
 * RecyclerView holder that adds nothing but a public binding field; the item view goes straight to
 * the superclass constructor.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garreza.cute.cam.databinding.AllFrameCategoryItemBinding;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    /**
     * binding starts null and is assigned after construction.
     */
    public AllFrameCategoryItemBinding binding;

    public CategoryViewHolder(View itemView) {
        super(itemView);
    }
}
