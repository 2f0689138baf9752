/*
 * Holds a filter row's container, title and shapeable image view; these fields start null and must
 * be assigned by whoever creates the holder.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public final class FilterViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public TextView title;
    public ShapeableImageView image;

    public FilterViewHolder(View itemView) {
        super(itemView);
    }
}
