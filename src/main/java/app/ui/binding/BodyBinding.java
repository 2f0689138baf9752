/*
 * Groups the body panel's views so the code that drives the panel reaches them through one object
 * instead of separate lookups. Most entries come in pairs of an ImageView and a LinearLayout
 * sharing a name stem with Iv and Ll endings. The rest are the root, the SeekBar bodySeek, the
 * RelativeLayout seekview, the colour RecyclerView, the painColorTools row, the line ImageView and
 * the type label. The class has no behaviour of its own and keeps no rule beyond what its
 * constructor was given.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the body panel's views (bodyfragmentlayout). All fields are final and set only by the
 * constructor.
 */
public final class BodyBinding {
    public final ConstraintLayout root;
    public final SeekBar bodySeek;
    public final ImageView closeIv;
    public final RecyclerView colorRcy;
    public final ImageView doneIv;
    /**
     * earserIv and earserLl form one of the Iv/Ll pairs, as do height, hips, paintSkin and remond;
     * waistLl and wastIv are spelt with different stems.
     */
    public final ImageView earserIv;
    public final LinearLayout earserLl;
    public final ImageView heightIv;
    public final LinearLayout heightLl;
    public final ImageView hipsIv;
    public final LinearLayout hipsLl;
    public final ImageView line;
    public final LinearLayout painColorTools;
    public final ImageView paintSkinIv;
    public final LinearLayout paintSkinLl;
    public final ImageView remondIv;
    public final LinearLayout remondLl;
    public final RelativeLayout seekview;
    /**
     * type is a TextView, not a type code.
     */
    public final TextView type;
    public final LinearLayout waistLl;
    public final ImageView wastIv;

    /**
     * Stored as given, without null checks. Many arguments are ImageViews or LinearLayouts, so
     * their order must match the fields.
     */
    public BodyBinding(final ConstraintLayout root, final SeekBar bodySeek, final ImageView closeIv, final RecyclerView colorRcy, final ImageView doneIv, final ImageView earserIv, final LinearLayout earserLl, final ImageView heightIv, final LinearLayout heightLl, final ImageView hipsIv, final LinearLayout hipsLl, final ImageView line, final LinearLayout painColorTools, final ImageView paintSkinIv, final LinearLayout paintSkinLl, final ImageView remondIv, final LinearLayout remondLl, final RelativeLayout seekview, final TextView type, final LinearLayout waistLl, final ImageView wastIv) {
        // Fields and arguments run in alphabetical order after root, so a new view belongs in its
        // alphabetical place in both the field list and the parameter list.
        this.root = root;
        this.bodySeek = bodySeek;
        this.closeIv = closeIv;
        this.colorRcy = colorRcy;
        this.doneIv = doneIv;
        this.earserIv = earserIv;
        this.earserLl = earserLl;
        this.heightIv = heightIv;
        this.heightLl = heightLl;
        this.hipsIv = hipsIv;
        this.hipsLl = hipsLl;
        this.line = line;
        this.painColorTools = painColorTools;
        this.paintSkinIv = paintSkinIv;
        this.paintSkinLl = paintSkinLl;
        this.remondIv = remondIv;
        this.remondLl = remondLl;
        this.seekview = seekview;
        this.type = type;
        this.waistLl = waistLl;
        this.wastIv = wastIv;
    }
}
