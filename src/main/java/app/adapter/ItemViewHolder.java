package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.MultiHolder;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * binding is not set by the constructor; whoever builds the holder assigns it.
     */
    public MultiHolder binding;

    public ItemViewHolder(View view) {
        super(view);
    }
}
