/*
 * Takes its binding at construction and keeps it final, so the binding is set from the start.
 * RecyclerView's item view is the binding's b view.
 */
package app.adapter;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ViewsBinding;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {

    public final ViewsBinding binding;

    public LanguageViewHolder(ViewsBinding binding) {
        // The row view is binding.b, which must be a RelativeLayout or this cast throws.
        super((RelativeLayout) binding.b);
        this.binding = binding;

    }
}
