package app.adapter;

import android.view.View;

import androidx.lifecycle.w0_2;
import androidx.recyclerview.widget.RecyclerView;

public final class LifecycleViewHolder extends RecyclerView.ViewHolder {
    /**
     * owner starts null and is assigned after construction.
     */
    public w0_2 owner;

    public LifecycleViewHolder(View itemView) {
        super(itemView);
    }
}
