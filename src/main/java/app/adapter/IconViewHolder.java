/*
 * Holds an icon row of FaceAdapter. It finds the background container and the icon in the inflated
 * view, then puts one click listener on the whole row, passing this holder, which keeps a
 * reference to its adapter.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import listener.ClickListener;

import com.garreza.cute.cam.R;

public final class IconViewHolder extends RecyclerView.ViewHolder {
    public final FaceAdapter adapter;
    public final LinearLayout container;
    public final ImageView icon;

    public IconViewHolder(FaceAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        container = itemView.findViewById(R.id.li_back);
        icon = itemView.findViewById(R.id.img_icon);
        itemView.setOnClickListener(new ClickListener(this, 15));
    }
}
