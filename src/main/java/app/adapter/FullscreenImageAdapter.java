/*
 * Pages through image URLs, loading each into a PhotoView with Glide and setting its
 * shared-element transition name. With transitionEnabled, every page is named "image_0". Otherwise
 * only the page at transitionPosition gets "image_" plus its index, and every other page has its
 * name cleared. Clicks go to a ClickActionListener built from the adapter, the index and 3.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.FullscreenCallback;

import com.garreza.cute.cam.R;
import com.bumptech.glide.Glide;
import com.garreza.cute.cam.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FullscreenImageAdapter extends RecyclerView.Adapter {

    public final List imageUrls;
    public final boolean transitionEnabled;
    public final FullscreenCallback callback;

    public int transitionPosition;

    public FullscreenImageAdapter(ArrayList imageUrls, int transitionPosition, boolean transitionEnabled, FullscreenCallback callback) {
        super();
        // getClass() rejects a null list with a NullPointerException before it is stored.
        imageUrls.getClass();
        this.imageUrls = imageUrls;
        this.transitionEnabled = transitionEnabled;
        this.callback = callback;
        this.transitionPosition = transitionPosition;
    }

    @Override
    public int getItemCount() {
        return this.imageUrls.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        FullscreenImageViewHolder fullscreenImageViewHolder = (FullscreenImageViewHolder) holder;
        fullscreenImageViewHolder.getClass();
        PhotoView photoView = fullscreenImageViewHolder.photoView;
        // The load follows the fragment or activity that hosts the view, or the application when
        // there is none.
        Glide.with(photoView).load((String) this.imageUrls.get(i)).into(photoView);
        boolean enabled = this.transitionEnabled;

        if (enabled) {
            ViewCompat.setTransitionName(photoView, "image_0");
        } else if (i == this.transitionPosition) {
            // With transitionPosition 4, the page at index 4 is named "image_4".
            String transitionName = "image_" + i;
            ViewCompat.setTransitionName(photoView, transitionName);
        } else {
            // A recycled PhotoView may still carry the name set for its earlier position, so it is
            // cleared here.
            ViewCompat.setTransitionName(photoView, null);
        }
        photoView.setOnClickListener(new ClickActionListener(this, i, 3));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        viewGroup.getClass();

        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_fullscreen_image, viewGroup, false);

        // requireNonNull throws a NullPointerException if inflation returned null.
        Objects.requireNonNull(inflate);
        return new FullscreenImageViewHolder(inflate);
    }

}
