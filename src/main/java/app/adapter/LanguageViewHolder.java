package app.adapter;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.applovin.c_2;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {

    public final c_2 binding;

    public LanguageViewHolder(c_2 binding) {
        // The row view is binding.b, which must be a RelativeLayout or this cast throws.
        super((RelativeLayout) binding.b);
        this.binding = binding;

    }
}
