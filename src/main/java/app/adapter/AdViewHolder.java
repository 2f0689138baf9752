package app.adapter;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ViewsBinding;

public final class AdViewHolder extends RecyclerView.ViewHolder {

    public final ViewsBinding adBinding;

    public AdViewHolder(ViewsBinding binding) {
        // The row view is adBinding.b, which must be a RelativeLayout or this cast throws.
        super((RelativeLayout) binding.b);
        this.adBinding = binding;

    }
}
