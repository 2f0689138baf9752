/*
 * Holds the PhotoView found under id fullscreenImage, looked up once when the holder is built.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garreza.cute.cam.R;
import com.garreza.cute.cam.photoview.PhotoView;

public final class FullscreenImageViewHolder extends RecyclerView.ViewHolder {

    public final PhotoView photoView;

    public FullscreenImageViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.fullscreenImage);
        // getClass() throws a NullPointerException if the layout has no such view; a view of
        // another type fails at the cast below.
        findViewById.getClass();
        this.photoView = (PhotoView) findViewById;
    }
}
