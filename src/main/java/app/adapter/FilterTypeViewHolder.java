/*
 * Holds a filter-type card, its title and its clickable container; AlbumTypeAdapter fills these
 * fields after inflating the row.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class FilterTypeViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public TextView title;
    public CardView card;

    public FilterTypeViewHolder(View itemView) {
        super(itemView);
    }
}
