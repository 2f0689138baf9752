package app.adapter;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.applovin.c_2;

public final class AdViewHolder extends RecyclerView.ViewHolder {

    public final c_2 adBinding;

    public AdViewHolder(c_2 binding) {
        // The row view is adBinding.b, which must be a RelativeLayout or this cast throws.
        super((RelativeLayout) binding.b);
        this.adBinding = binding;

    }
}
