/*
 * RecyclerView holder with one added public field for its generated binding; the constructor does
 * nothing beyond the superclass call.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garreza.cute.cam.databinding.GalleryBinding;

public final class GalleryViewHolder extends RecyclerView.ViewHolder {

    public GalleryBinding binding;

    /**
     * binding stays null until the code that creates the holder assigns it.
     */
    public GalleryViewHolder(View view) {
        super(view);

    }
}
