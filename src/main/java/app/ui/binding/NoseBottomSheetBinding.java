/*
 * One holder class serves two different panels, and which one depends on the constructor called.
 * The nose constructor takes the nose SeekBar and four nose icons. The hair constructor takes the
 * colour list, the eraser views, the hair SeekBar and seekview. Both take root, closeIv and
 * doneIv. Code using an instance must know which panel it holds, because the other panel's fields
 * are null and using them throws NullPointerException.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of two panels: the nose panel (nose_bottom_sheet_dialoge) and the hair colour
 * panel (hairbottomsheetlayout). Each constructor sets its own panel's fields and leaves the other
 * panel's fields null; root, closeIv and doneIv are shared. All fields are final.
 */
public final class NoseBottomSheetBinding {
    public final LinearLayout root;
    public final ImageView closeIv;
    public final ImageView doneIv;
    /**
     * narrowIv through noseWidthIv are set only by the nose constructor.
     */
    public final ImageView narrowIv;
    public final ImageView noseLiftIv;
    public final ImageView noseScaleIv;
    public final SeekBar noseSeek;
    public final ImageView noseWidthIv;
    /**
     * colorRcy through seekview are set only by the hair colour constructor.
     */
    public final RecyclerView colorRcy;
    public final ImageView earserIv;
    public final LinearLayout earserLl;
    public final SeekBar hairColorSeek;
    public final RelativeLayout seekview;

    /**
     * Nose panel. Stored as given, without null checks; the six icons are all ImageViews, so their
     * argument order must match the fields.
     */
    public NoseBottomSheetBinding(final LinearLayout root, final ImageView closeIv, final ImageView doneIv, final ImageView narrowIv, final ImageView noseLiftIv, final ImageView noseScaleIv, final SeekBar noseSeek, final ImageView noseWidthIv) {
        // The two constructors do not clash because their third parameter differs: doneIv, an
        // ImageView, here, and colorRcy, a RecyclerView, in the hair colour constructor.
        this.root = root;
        this.closeIv = closeIv;
        this.doneIv = doneIv;
        this.narrowIv = narrowIv;
        this.noseLiftIv = noseLiftIv;
        this.noseScaleIv = noseScaleIv;
        this.noseSeek = noseSeek;
        this.noseWidthIv = noseWidthIv;
        this.colorRcy = null;
        this.earserIv = null;
        this.earserLl = null;
        this.hairColorSeek = null;
        this.seekview = null;
    }

    /**
     * Hair colour panel. Stored as given, without null checks.
     */
    public NoseBottomSheetBinding(final LinearLayout root, final ImageView closeIv, final RecyclerView colorRcy, final ImageView doneIv, final ImageView earserIv, final LinearLayout earserLl, final SeekBar hairColorSeek, final RelativeLayout seekview) {
        this.root = root;
        this.closeIv = closeIv;
        this.doneIv = doneIv;
        this.colorRcy = colorRcy;
        this.earserIv = earserIv;
        this.earserLl = earserLl;
        this.hairColorSeek = hairColorSeek;
        this.seekview = seekview;
        this.narrowIv = null;
        this.noseLiftIv = null;
        this.noseScaleIv = null;
        this.noseSeek = null;
        this.noseWidthIv = null;
    }

    /**
     * Works for either panel, since both constructors set root.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
