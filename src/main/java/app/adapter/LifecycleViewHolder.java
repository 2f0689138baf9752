package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garreza.cute.cam.databinding.AllFrameCategoryItemBinding;

public final class LifecycleViewHolder extends RecyclerView.ViewHolder {
    /**
     * owner starts null and is assigned after construction.
     */
    public AllFrameCategoryItemBinding owner;

    public LifecycleViewHolder(View itemView) {
        super(itemView);
    }
}
