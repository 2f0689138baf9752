/*
 * Holds direct references to the views of one tabbed screen: rows, cells, panels, ten labels and a
 * ViewPager2. All of them are passed into the constructor and stored unchanged in final fields. No
 * lookup, creation or null check happens here, so every reference is whatever the caller supplied.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class TabsBinding {

    public final ConstraintLayout root;

    public final ConstraintLayout tabRoot;

    public final RelativeLayout headerRoot;

    public final LinearLayout firstRow;

    public final LinearLayout secondRow;

    public final LinearLayout thirdRow;

    /**
     * firstCell to thirdCell follow the three rows directly in the argument list. fourthCell and
     * eighthCell sit later, between labels, so argument order must follow the constructor rather
     * than the numbering in the names.
     */
    public final ConstraintLayout firstCell;

    public final ConstraintLayout secondCell;

    public final ConstraintLayout thirdCell;

    /**
     * firstLabel comes before the two panels and thirdCard. secondLabel to tenthLabel all come
     * after thirdCard, with fourthCell and eighthCell in between them.
     */
    public final TextView firstLabel;

    public final RelativeLayout firstPanel;

    public final RelativeLayout secondPanel;

    public final ConstraintLayout thirdCard;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    public final TextView fourthLabel;

    public final ConstraintLayout fourthCell;

    public final TextView fifthLabel;

    public final TextView sixthLabel;

    public final TextView seventhLabel;

    public final ConstraintLayout eighthCell;

    public final TextView eighthLabel;

    public final TextView ninthLabel;

    public final TextView tenthLabel;

    /**
     * The only paging view, and the last constructor argument.
     */
    public final ViewPager2 pager;

    /**
     * Takes 25 views by position: eight ConstraintLayouts, ten TextViews, three RelativeLayouts,
     * three LinearLayouts and one ViewPager2. Swapping two arguments of the same type compiles but
     * binds the wrong view.
     */
    public TabsBinding(final ConstraintLayout root, final ConstraintLayout tabRoot, final RelativeLayout headerRoot, final LinearLayout firstRow, final LinearLayout secondRow, final LinearLayout thirdRow, final ConstraintLayout firstCell, final ConstraintLayout secondCell, final ConstraintLayout thirdCell, final TextView firstLabel, final RelativeLayout firstPanel, final RelativeLayout secondPanel, final ConstraintLayout thirdCard, final TextView secondLabel, final TextView thirdLabel, final TextView fourthLabel, final ConstraintLayout fourthCell, final TextView fifthLabel, final TextView sixthLabel, final TextView seventhLabel, final ConstraintLayout eighthCell, final TextView eighthLabel, final TextView ninthLabel, final TextView tenthLabel, final ViewPager2 pager) {
        this.root = root;
        this.tabRoot = tabRoot;
        this.headerRoot = headerRoot;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.firstCell = firstCell;
        this.secondCell = secondCell;
        this.thirdCell = thirdCell;
        this.firstLabel = firstLabel;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdCard = thirdCard;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fourthCell = fourthCell;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.eighthCell = eighthCell;
        this.eighthLabel = eighthLabel;
        this.ninthLabel = ninthLabel;
        this.tenthLabel = tenthLabel;
        this.pager = pager;
    }

}
