/*
 * Holds an album row's title, selection overlay and cover image, which the adapter assigns right
 * after construction.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AlbumViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public RelativeLayout selectedOverlay;
    public ImageView image;

    public AlbumViewHolder(View itemView) {
        super(itemView);
    }
}
