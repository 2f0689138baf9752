package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core2.BillingStartListener;

public final class GenericViewHolder extends RecyclerView.ViewHolder {

    /**
     * binding starts null and must be set by the creator before it is used.
     */
    public BillingStartListener binding;

    public GenericViewHolder(View view) {
        super(view);
    }
}
