/*
 * Drives a single-selection RecyclerView in one of two modes, fixed by which constructor is used.
 * The Context constructor shows the ColorPalette colours as swatches with a check mark. The list
 * constructor shows image URLs as Glide-loaded thumbnails with a frame around the selected one.
 * The data field holds the Context in swatch mode and the URL list in thumbnail mode, and every
 * read casts it according to mode. selectedPosition is the one shared selection; thumbnail clicks
 * move it and report the new position to the FullscreenCallback.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.rating.ColorPalette;
import app.ui.FullscreenCallback;

import com.garreza.cute.cam.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public final class SelectableAdapter extends RecyclerView.Adapter {
    // 0: color swatches, 1: thumbnails
    public final int mode;
    public final Object data;
    public Object listener;
    public int selectedPosition;

    /**
     * Thumbnail mode; a null list fails fast with NullPointerException from getClass().
     */
    public SelectableAdapter(ArrayList imageUrls, int selectedPosition, FullscreenCallback fullscreenCallback) {
        this.mode = 1;
        imageUrls.getClass();
        this.data = imageUrls;
        this.listener = fullscreenCallback;
        this.selectedPosition = selectedPosition;
    }

    /**
     * Notifying both the old and the new position rebinds only those two rows. Moving from 1 to 3
     * redraws rows 1 and 3; passing the current position rebinds that row twice.
     */
    public void setSelectedPosition(int position) {
        int previous = this.selectedPosition;
        this.selectedPosition = position;
        notifyItemChanged(previous);
        notifyItemChanged(this.selectedPosition);
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                // Swatch mode always lists the whole palette; there is no item list in this mode.
                return ColorPalette.colors.length;
            default:
                return ((List) this.data).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                ColorViewHolder colorHolder = (ColorViewHolder) holder;
                LinearLayout container = colorHolder.container;
                container.getBackground().setTint(ColorPalette.colors[position]);
                ImageView check = colorHolder.check;
                Object component = this.data;
                check.setColorFilter(((Context) component).getResources().getColor(R.color.black));
                if (this.selectedPosition == position) {
                    check.setVisibility(View.VISIBLE);
                    return;
                } else {
                    check.setVisibility(View.GONE);
                    return;
                }
            default:
                ThumbnailViewHolder thumbnailHolder = (ThumbnailViewHolder) holder;
                thumbnailHolder.getClass();
                ImageView imageView = thumbnailHolder.thumbnail;
                Context context = imageView.getContext();
                // Glide loads each URL with the image view's own context, so this mode needs no
                // stored context.
                Glide.with(context).load((String) ((List) this.data).get(position)).into(imageView);
                boolean isSelected = position == this.selectedPosition;
                // INVISIBLE keeps the frame's space, so the row does not change size.
                thumbnailHolder.frame.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
                // Kind 5 is ClickActionListener's selection branch. It moves selectedPosition to
                // this row, rebinds the old and new rows and calls the callback.
                thumbnailHolder.itemView.setOnClickListener(new ClickActionListener(this, position, 5));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0:
                Object component = this.data;
                return new ColorViewHolder(this, LayoutInflater.from((Context) component).inflate(R.layout.item_color, parent, false));
            default:
                parent.getClass();
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                int layout = R.layout.item_thumbnail;
                View itemView = inflater.inflate(layout, parent, false);
                itemView.getClass();
                return new ThumbnailViewHolder(itemView);
        }
    }

    /**
     * Swatch mode starts with the first colour selected. The context is kept in data for inflating
     * rows and resolving the check tint.
     */
    public SelectableAdapter(Context context) {
        this.mode = 0;
        this.selectedPosition = 0;
        this.data = context;
    }
}
