/*
 * Holds direct references to the views of one panel layout, passed into the constructor and stored
 * unchanged in final fields. No lookup, creation or null check happens here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PanelBinding {
    public final ConstraintLayout root;
    public final LinearLayout listPanel;
    public final View divider;
    public final ConstraintLayout panelRoot;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final FrameLayout frame;
    public final ImageView iconView;
    public final LinearLayout actionPanel;
    public final ConstraintLayout contentRoot;
    public final ConstraintLayout footerRoot;

    /**
     * Arguments are matched by position. Four are ConstraintLayouts and four are LinearLayouts,
     * placed in between one another. A swap between two of the same type compiles but binds the
     * wrong view, so callers must follow this exact order.
     */
    public PanelBinding(final ConstraintLayout root, final LinearLayout listPanel, final View divider, final ConstraintLayout panelRoot, final LinearLayout leftPanel, final LinearLayout rightPanel, final FrameLayout frame, final ImageView iconView, final LinearLayout actionPanel, final ConstraintLayout contentRoot, final ConstraintLayout footerRoot) {
        this.root = root;
        this.listPanel = listPanel;
        this.divider = divider;
        this.panelRoot = panelRoot;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.frame = frame;
        this.iconView = iconView;
        this.actionPanel = actionPanel;
        this.contentRoot = contentRoot;
        this.footerRoot = footerRoot;
    }
}
