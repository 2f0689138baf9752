/*
 * Groups the makeup panel's views for the code that drives it. Six ImageViews (eyebrow, eyelashed,
 * eyes, eyliner, foundation, lips) sit alongside closeIv and doneIv. There is also a color group
 * (card, row, list, SeekBar, label) and a patter group (card, two rows, label), plus seekview and
 * typeTv. Fields and constructor arguments run in alphabetical order after root, so a new view
 * belongs in its alphabetical place in both.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the makeup panel's views (makeupbottomsheetlayout). All fields are final and set only by
 * the constructor.
 */
public final class MakeupBottomSheetBinding {
    public final ConstraintLayout root;
    public final ImageView closeIv;
    /**
     * colorCard and patterCard are the only two CardViews, and colorLn, patterColorLn and patterLn
     * the only LinearLayouts.
     */
    public final CardView colorCard;
    public final LinearLayout colorLn;
    public final RecyclerView colorRcy;
    public final SeekBar colorSeek;
    public final TextView colorTv;
    public final ImageView doneIv;
    public final ImageView eyebrowIv;
    public final ImageView eyelashedIv;
    public final ImageView eyesIv;
    public final ImageView eylinerIv;
    public final ImageView foundationIv;
    public final ImageView lipsIv;
    public final CardView patterCard;
    public final LinearLayout patterColorLn;
    public final LinearLayout patterLn;
    /**
     * patternTv is spelt with an n, unlike the other patter fields.
     */
    public final TextView patternTv;
    public final RelativeLayout seekview;
    public final TextView typeTv;

    /**
     * Stored as given, without null checks. Many arguments share a type, so their order must match
     * the fields.
     */
    public MakeupBottomSheetBinding(final ConstraintLayout root, final ImageView closeIv, final CardView colorCard, final LinearLayout colorLn, final RecyclerView colorRcy, final SeekBar colorSeek, final TextView colorTv, final ImageView doneIv, final ImageView eyebrowIv, final ImageView eyelashedIv, final ImageView eyesIv, final ImageView eylinerIv, final ImageView foundationIv, final ImageView lipsIv, final CardView patterCard, final LinearLayout patterColorLn, final LinearLayout patterLn, final TextView patternTv, final RelativeLayout seekview, final TextView typeTv) {
        // Each argument is copied to the field of the same name with no checks, so a null argument
        // leaves a null field.
        this.root = root;
        this.closeIv = closeIv;
        this.colorCard = colorCard;
        this.colorLn = colorLn;
        this.colorRcy = colorRcy;
        this.colorSeek = colorSeek;
        this.colorTv = colorTv;
        this.doneIv = doneIv;
        this.eyebrowIv = eyebrowIv;
        this.eyelashedIv = eyelashedIv;
        this.eyesIv = eyesIv;
        this.eylinerIv = eylinerIv;
        this.foundationIv = foundationIv;
        this.lipsIv = lipsIv;
        this.patterCard = patterCard;
        this.patterColorLn = patterColorLn;
        this.patterLn = patterLn;
        this.patternTv = patternTv;
        this.seekview = seekview;
        this.typeTv = typeTv;
    }
}
