/*
 * Shows one row per bitmap in bitmaps, with the bitmap and a numbered title, and marks the row at
 * selectedPosition with a dark overlay, a selected background and the primary text color. Clicks
 * on a row's image go to a FilterClickListener built from this adapter and the row index. Each
 * position gets its own view type, so holders are never shared between positions.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.MultiSelectionCall;

import com.garreza.cute.cam.R;

import java.util.ArrayList;
import java.util.List;

public final class EffectsAdapter extends RecyclerView.Adapter {
    public Context context;
    public List items;
    public ArrayList bitmaps;

    public MultiSelectionCall listener;

    public int selectedPosition;

    @Override
    public int getItemCount() {
        // The row count comes from bitmaps; items is never read here.
        return this.bitmaps.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Holders are reused only within one view type, so the holder made for position 3 is only
        // ever rebound to position 3.
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
        Bitmap bitmap = (Bitmap) bitmaps.get(i);

        filterViewHolder.image.setImageBitmap(bitmap);
        // Titles are one-based: position 0 shows "Filter 1".
        filterViewHolder.title.setText("Filter " + (i + 1));

        // Highlight selected item
        if (selectedPosition == i) {
            filterViewHolder.image.setColorFilter(Color.parseColor("#96000000"));
            filterViewHolder.container.setBackgroundResource(R.drawable.camera_filter_selected_bg);
            filterViewHolder.title.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            // Colour 0 is fully transparent, so this clears the dark overlay a selected row may
            // have left on this image.
            filterViewHolder.image.setColorFilter(0);
            filterViewHolder.container.setBackground(null);
            filterViewHolder.title.setTextColor(context.getResources().getColor(R.color.black));
        }

        // A new listener is made on each bind, so the index it holds matches the position just
        // bound.
        filterViewHolder.image.setOnClickListener(new FilterClickListener(this, i,0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.effects_recycler_item, viewGroup, false);

        FilterViewHolder filterViewHolder = new FilterViewHolder(inflate);
        filterViewHolder.image = inflate.findViewById(R.id.item_image);
        filterViewHolder.title = inflate.findViewById(R.id.tone_name);
        filterViewHolder.container = inflate.findViewById(R.id.backound_ln);
        filterViewHolder.image.setClipToOutline(true);

        // The id and focus flags are set on the inflated item, not on the parent list.
        inflate.setId(i);
        inflate.setFocusable(false);
        inflate.setFocusableInTouchMode(false);

        return filterViewHolder;
    }

}
