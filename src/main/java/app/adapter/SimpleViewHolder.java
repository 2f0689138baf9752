package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.state.ProfileInstallerBridge;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {

    public ProfileInstallerBridge binding;

    /**
     * binding stays null until the code that creates the holder assigns it.
     */
    public SimpleViewHolder(View view) {
        super(view);

    }
}
