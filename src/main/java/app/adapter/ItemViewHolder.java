package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garreza.cute.cam.databinding.CategoryFrameItemBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * binding is not set by the constructor; whoever builds the holder assigns it.
     */
    public CategoryFrameItemBinding binding;

    public ItemViewHolder(View view) {
        super(view);
    }
}
