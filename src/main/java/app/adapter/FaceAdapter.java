/*
 * Shows face options in a RecyclerView, either as colour swatches or as icons. The colorMode flag
 * passed to setItems decides which for the whole list. Swatch rows are tinted with the colour
 * string held in each item's name and show a check mark when the item is selected. Icon rows show
 * the item's drawable and a highlighted background when selected. Selection state lives in the
 * FaceData items themselves, and clicks are wired by the view holders, which keep a reference back
 * to this adapter.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.rating.ColorPalette;

import com.garreza.cute.cam.R;
import com.garreza.cute.cam.model.FaceData;

import java.util.ArrayList;

public final class FaceAdapter extends RecyclerView.Adapter {
    public String selectedTag = "a";

    // Set in getItemViewType and read in onCreateViewHolder: 0 for colors, 1 for icons
    public static int viewType;
    public final ArrayList items = new ArrayList();
    public final Context context;

    public boolean colorMode;
    public FaceSelectionListener listener;

    /**
     * Copies the given list's elements into the adapter's own list, so later changes to the
     * caller's list are not seen until setItems runs again. The full refresh rebinds every row
     * under the new mode.
     */
    public final void setItems(ArrayList list, boolean colorMode) {
        this.items.clear();
        this.items.addAll(list);
        this.colorMode = colorMode;

        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Every row gets the same type, so one list never mixes swatches and icons.
        if (this.colorMode) {
            FaceAdapter.viewType = 0;
            return 0;
        } else {
            FaceAdapter.viewType = 1;
            return 1;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CheckViewHolder) {
            CheckViewHolder checkViewHolder = (CheckViewHolder) holder;
            ImageView check = checkViewHolder.check;
            check.setVisibility(View.GONE);
            LinearLayout back = checkViewHolder.container;
            // Color.parseColor reads the item name as a colour string such as "#FF0000" and throws
            // IllegalArgumentException if it cannot parse it.
            back.getBackground().setTint(Color.parseColor(((FaceData) this.items.get(position)).getItemName()));
            check.setColorFilter(this.context.getResources().getColor(R.color.white));

            if (((FaceData) this.items.get(position)).isSelected()) {
                check.setVisibility(View.VISIBLE);
            } else {
                check.setVisibility(View.GONE);
            }
        } else if (holder instanceof IconViewHolder) {
            IconViewHolder iconViewHolder = (IconViewHolder) holder;
            LinearLayout back = iconViewHolder.container;
            // The background is cleared first, so a recycled icon row drops any highlight left by
            // its previous item; only a selected item gets the item_selected drawable back.
            back.setBackground(null);
            ImageView icon = iconViewHolder.icon;
            // getIcon() must be a drawable resource ID; an unknown ID throws
            // Resources.NotFoundException.
            icon.setImageDrawable(this.context.getResources().getDrawable(((FaceData) this.items.get(position)).getIcon()));

            if (((FaceData) this.items.get(position)).isSelected()) {
                back.setBackground(this.context.getDrawable(R.drawable.item_selected));
            } else if (this.selectedTag.equalsIgnoreCase(ColorPalette.TAG_A) || this.selectedTag.equalsIgnoreCase(ColorPalette.TAG_B)) {
                back.setBackground(null);
            } else {
                back.setBackground(null);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // Reads the static flag, which getItemViewType set to the viewType parameter's value.
        if (FaceAdapter.viewType == 0) {
            return new CheckViewHolder(this, inflater.inflate(R.layout.item_color, parent, false));
        }
        return new IconViewHolder(this, inflater.inflate(R.layout.item_eyeballs, parent, false));
    }

    public FaceAdapter(Context mContext) {
        context = mContext;
    }
}
