/*
 * A passive holder with no inflate or lookup logic: whoever builds it must already have found the
 * six views. Code working with the panel then reads them through these fields instead of searching
 * the layout again. Nothing here reacts to the views; listeners and values are set by whoever uses
 * the fields.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Holds the lip panel's views (lipbottomsheetlayout). All fields are final and set only by the
 * constructor.
 */
public final class LipBottomSheetBinding {
    public final LinearLayout root;
    public final ImageView closeIv;
    public final ImageView doneIv;
    public final ImageView lipScalIv;
    public final SeekBar lipSeek;
    public final ImageView lipsHeightIv;

    /**
     * Stored as given, without null checks. The four icons are all ImageViews, so their argument
     * order must match the fields.
     */
    public LipBottomSheetBinding(final LinearLayout root, final ImageView closeIv, final ImageView doneIv, final ImageView lipScalIv, final SeekBar lipSeek, final ImageView lipsHeightIv) {
        this.root = root;
        this.closeIv = closeIv;
        this.doneIv = doneIv;
        this.lipScalIv = lipScalIv;
        this.lipSeek = lipSeek;
        this.lipsHeightIv = lipsHeightIv;
    }
}
