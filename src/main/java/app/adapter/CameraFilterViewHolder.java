/*
 * Bare RecyclerView holder: the constructor only passes the item view up, and the one added field
 * is public and mutable.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.OnboardingPageBinding;

/**
 * binding is null until FilterAdapter.onCreateViewHolder assigns it.
 */
public final class CameraFilterViewHolder extends RecyclerView.ViewHolder {

    public OnboardingPageBinding binding;

    public CameraFilterViewHolder(View view) {
        super(view);
    }
}
