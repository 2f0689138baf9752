/*
 * Groups the eyes panel's root, its close and done icons, three eye icons and the SeekBar for the
 * code that drives the panel. The class has no behaviour, and its public fields are never
 * reassigned.
 */
package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Holds the eyes panel's views (eyesbottomsheetlayout). All fields are final and set only by the
 * constructor.
 */
public final class EyesPanelBinding {
    public final LinearLayout root;
    public final ImageView closeIv;
    public final ImageView doneIv;
    public final ImageView eyeStrechtIv;
    public final ImageView eyesScaleIv;
    /**
     * eyesSeek is the panel's only SeekBar, and its argument comes between eyesScaleIv and
     * eyesTilsIv.
     */
    public final SeekBar eyesSeek;
    public final ImageView eyesTilsIv;

    /**
     * Stored as given, without null checks. The five icons are all ImageViews, so their argument
     * order must match the fields.
     */
    public EyesPanelBinding(final LinearLayout root, final ImageView closeIv, final ImageView doneIv, final ImageView eyeStrechtIv, final ImageView eyesScaleIv, final SeekBar eyesSeek, final ImageView eyesTilsIv) {
        // Each argument is copied to the field of the same name, so a null argument leaves a null
        // field.
        this.root = root;
        this.closeIv = closeIv;
        this.doneIv = doneIv;
        this.eyeStrechtIv = eyeStrechtIv;
        this.eyesScaleIv = eyesScaleIv;
        this.eyesSeek = eyesSeek;
        this.eyesTilsIv = eyesTilsIv;
    }
}
