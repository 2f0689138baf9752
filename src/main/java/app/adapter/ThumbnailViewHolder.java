/*
 * Looks up a thumbnail row's image and selection frame once; construction fails with
 * NullPointerException if the layout lacks either view.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garreza.cute.cam.R;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final View frame;

    public ThumbnailViewHolder(View v) {
        super(v);
        thumbnail = v.findViewById(R.id.image_thumb);
        thumbnail.getClass();
        frame = v.findViewById(R.id.frame);
        frame.getClass();
    }
}
