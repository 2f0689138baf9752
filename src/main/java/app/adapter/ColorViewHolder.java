/*
 * Holds a colour swatch of SelectableAdapter. It finds the background container and the check mark
 * in the inflated view, then puts one click listener on the whole row, passing this holder, which
 * keeps a reference to its adapter.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import listener.ClickListener;

import com.garreza.cute.cam.R;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public final SelectableAdapter adapter;
    public final LinearLayout container;
    public final ImageView check;

    public ColorViewHolder(SelectableAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        container = itemView.findViewById(R.id.li_back);
        check = itemView.findViewById(R.id.img_check);
        itemView.setOnClickListener(new ClickListener(this, 4));
    }
}
