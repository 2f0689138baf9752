/*
 * Minimal RecyclerView holder: the superclass keeps the item view, and a public mutable field
 * carries the generated binding for it.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garreza.cute.cam.databinding.AllcategoryFrameItemBinding;

public final class FrameViewHolder extends RecyclerView.ViewHolder {
    /**
     * binding stays null until it is assigned after construction.
     */
    public AllcategoryFrameItemBinding binding;

    public FrameViewHolder(View v) {
        super(v);
    }
}
