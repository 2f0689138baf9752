/*
 * Thin RecyclerView holder: the item view goes to the superclass, and a separate public field
 * stores the generated binding.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garreza.cute.cam.databinding.MyworkItemBinding;

public final class MyWorkViewHolder extends RecyclerView.ViewHolder {

    /**
     * binding starts null and must be set by the creator before it is used.
     */
    public MyworkItemBinding binding;

    public MyWorkViewHolder(View view) {
        super(view);
    }
}
