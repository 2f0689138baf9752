package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.OnboardingPageBinding;

/**
 * binding is null until FilterAdapter.onCreateViewHolder assigns it.
 */
public final class FilterViewHolder2 extends RecyclerView.ViewHolder {

    public OnboardingPageBinding binding;

    public FilterViewHolder2(View view) {
        super(view);
    }
}
