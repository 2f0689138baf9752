/*
 * Groups the magic panel's root with its close and done icons and four more icons (eyes, hair,
 * lips, nose), so the panel code reaches them through one object. The class has no behaviour;
 * fields and arguments run in alphabetical order after root.
 */
package app.viewbinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the magic panel's views (magic_bottom_sheet_dialog). All fields are final and set only by
 * the constructor.
 */
public final class MagicBottomSheetBinding {
    public final ConstraintLayout root;
    public final ImageView closeIv;
    public final ImageView doneIv;
    public final ImageView eyesIv;
    public final ImageView hairIv;
    public final ImageView lipsIv;
    public final ImageView noseIv;

    /**
     * Stored as given, without null checks. All six views are ImageViews, so their argument order
     * must match the fields.
     */
    public MagicBottomSheetBinding(final ConstraintLayout root, final ImageView closeIv, final ImageView doneIv, final ImageView eyesIv, final ImageView hairIv, final ImageView lipsIv, final ImageView noseIv) {
        // Each argument is copied to the field of the same name with no checks, so a null argument
        // leaves a null field.
        this.root = root;
        this.closeIv = closeIv;
        this.doneIv = doneIv;
        this.eyesIv = eyesIv;
        this.hairIv = hairIv;
        this.lipsIv = lipsIv;
        this.noseIv = noseIv;
    }
}
