/*
 * Groups the retouch panel's root, its close and done icons and its SeekBar for the code that
 * drives the panel, along with an int mode passed in last.
 */
package bindings;

import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the retouch panel's views (retouch_layout). All fields are final and set only by the
 * constructor; mode is kept as given and read by nothing.
 */
public final class RetouchPanelBinding {
    public final ConstraintLayout root;
    public final ImageView closeIv;
    public final ImageView doneIv;
    /**
     * retouchzSeek is the panel's only SeekBar.
     */
    public final SeekBar retouchzSeek;
    public final int mode;

    /**
     * Stored as given, without null checks. closeIv and doneIv are both ImageViews, so their
     * argument order must match the fields.
     */
    public RetouchPanelBinding(final ConstraintLayout root, final ImageView closeIv, final ImageView doneIv, final SeekBar retouchzSeek, final int mode) {
        this.root = root;
        this.closeIv = closeIv;
        this.doneIv = doneIv;
        this.retouchzSeek = retouchzSeek;
        this.mode = mode;
    }
}
