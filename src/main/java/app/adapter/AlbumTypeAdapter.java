/*
 * Feeds a RecyclerView in one of two layouts fixed at construction. Mode 0 shows album cards built
 * from BucketBin items, each with a cover loaded through Glide, a name and a selection overlay.
 * Any other mode shows filter-type cards built from FiltersTypeData items. Both modes share the
 * public fields: items supplies the rows and selectedIndex marks the highlighted one. The caller
 * must assign context and items before the RecyclerView asks for a count or binds a row. Clicks go
 * to listener objects created on each bind.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garreza.cute.cam.R;
import com.garreza.cute.cam.model.BucketBin;
import com.garreza.cute.cam.model.FiltersTypeData;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class AlbumTypeAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList items;
    /**
     * Defaults to 0, so the first row is drawn as selected until it is changed; nothing in this
     * class assigns it.
     */
    public int selectedIndex;
    public Object listener;
    // 0: albums, 1: filter types
    public final int mode;

    public AlbumTypeAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final int getItemCount() {
        // Both branches return the size of items, so a null items list throws NullPointerException
        // whatever the mode.
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public long getItemId(int position) {
        // In filter-type mode the position itself is the stable ID, so row 3 has ID 3; album mode
        // falls back to the RecyclerView default.
        switch (this.mode) {
            case 1:
                return position;
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                AlbumViewHolder albumHolder = (AlbumViewHolder) holder;
                ArrayList itemList = this.items;
                albumHolder.getClass();
                ImageView thumbnail = albumHolder.image;

                // Only the row at selectedIndex shows the overlay. Setting GONE on the others is
                // needed because recycled holders keep the visibility from an earlier bind.
                if (selectedIndex == position) {
                    albumHolder.selectedOverlay.setVisibility(View.VISIBLE);
                } else {
                    albumHolder.selectedOverlay.setVisibility(View.GONE);
                }

                // Glide loads the cover into the thumbnail asynchronously; context must be
                // non-null here.
                Glide.with(context).load(((BucketBin) itemList.get(position)).cover).into(thumbnail);
                Log.e("TAG", "onBindViewHolder12: " + ((BucketBin) itemList.get(position)).cover);

                ((AlbumViewHolder) holder).title.setText(((BucketBin) itemList.get(position)).name);
                Log.e("TAG", "onBindViewHolder: " + ((BucketBin) itemList.get(position)).name);
                Log.e("TAG", "onBindViewHolder: " + ((BucketBin) itemList.get(position)).count);
                Log.e("TAG", "onBindViewHolder: " + itemList.get(position));
                // A new listener is made on each bind so it carries the current position and
                // holder.
                thumbnail.setOnClickListener(new ItemClickListener(position, this, albumHolder));
                break;
            default:
                FilterTypeViewHolder typeHolder = (FilterTypeViewHolder) holder;
                Context ctx = this.context;
                // Both branches set the card colour and the text colour, so a recycled card never
                // keeps the highlight of the row it showed before.
                if (position == selectedIndex) {
                    typeHolder.card.setCardBackgroundColor(ctx.getColor(R.color.pink));
                    typeHolder.title.setTextColor(ctx.getResources().getColor(R.color.white));
                } else {
                    typeHolder.card.setCardBackgroundColor(ctx.getColor(R.color.white));
                    typeHolder.title.setTextColor(ctx.getResources().getColor(R.color.black));
                }
                // The label comes from the position, not the item: position 0 reads "Type 1" and
                // position 4 reads "Type 5". The item's own title is only logged.
                typeHolder.title.setText("Type " + (position + 1));
                Log.e("text", "onBindViewHolder: " + ((FiltersTypeData) this.items.get(position)).getTitle());
                typeHolder.container.setOnClickListener(new FilterClickListener(this, position, 1));
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0:
                // getClass() on parent and on each looked-up view throws NullPointerException
                // early if that value is null.
                parent.getClass();
                LayoutInflater inflater = LayoutInflater.from(this.context);
                View v = inflater.inflate(R.layout.item_album, parent, false);
                v.getClass();
                AlbumViewHolder albumHolder = new AlbumViewHolder(v);
                View titleView = v.findViewById(R.id.album_text);
                titleView.getClass();
                albumHolder.title = (TextView) titleView;
                View overlayView = v.findViewById(R.id.selected);
                overlayView.getClass();
                albumHolder.selectedOverlay = (RelativeLayout) overlayView;
                View imageView = v.findViewById(R.id.album_img);
                imageView.getClass();
                albumHolder.image = (ImageView) imageView;
                return albumHolder;
            default:
                // Filter-type rows inflate with the parent's context, unlike album rows, which use
                // the context field.
                LayoutInflater filterInflater = LayoutInflater.from(parent.getContext());
                View filterView = filterInflater.inflate(R.layout.filter_type, parent, false);
                FilterTypeViewHolder filterHolder = new FilterTypeViewHolder(filterView);
                TextView titleText = filterView.findViewById(R.id.txt_title);
                filterHolder.title = titleText;
                LinearLayout container = filterView.findViewById(R.id.li_main);
                filterHolder.container = container;
                CardView card = filterView.findViewById(R.id.cardview);
                filterHolder.card = card;
                return filterHolder;
        }
    }
}
