package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FrameItemBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    /**
     * binding stays null until it is assigned after construction.
     */
    public FrameItemBinding binding;

    public BindingViewHolder(View v) {
        super(v);
    }
}
