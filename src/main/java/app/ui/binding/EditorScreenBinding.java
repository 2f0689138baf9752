/*
 * Holds direct references to the views of one editor screen. All of them are taken in the
 * constructor and stored unchanged in final fields, so each reference stays fixed for the
 * binding's life. Nothing is looked up, created or checked for null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garreza.cute.cam.editing.PhotoEditorView;
import com.garreza.cute.cam.photoview.PhotoView;

public final class EditorScreenBinding {
    public final ConstraintLayout root;
    public final RelativeLayout bottomBar;
    public final View divider;
    public final CardView cardView;
    public final ImageView imageView;
    public final FrameLayout topFrame;
    public final FrameLayout middleFrame;
    public final FrameLayout lowerFrame;
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;
    public final PhotoView photoView;
    public final FrameLayout overlayFrame;
    public final PhotoEditorView editorView;
    public final RelativeLayout footer;

    /**
     * Arguments are matched only by position. Six of them are FrameLayouts and two are
     * RelativeLayouts, so swapping two of the same type still compiles but binds the wrong view.
     * The order of the FrameLayouts runs top, middle, lower, left, right, then overlay after
     * photoView.
     */
    public EditorScreenBinding(final ConstraintLayout root, final RelativeLayout bottomBar, final View divider, final CardView cardView, final ImageView imageView, final FrameLayout topFrame, final FrameLayout middleFrame, final FrameLayout lowerFrame, final FrameLayout leftFrame, final FrameLayout rightFrame, final PhotoView photoView, final FrameLayout overlayFrame, final PhotoEditorView editorView, final RelativeLayout footer) {
        this.root = root;
        this.bottomBar = bottomBar;
        this.divider = divider;
        this.cardView = cardView;
        this.imageView = imageView;
        this.topFrame = topFrame;
        this.middleFrame = middleFrame;
        this.lowerFrame = lowerFrame;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.photoView = photoView;
        this.overlayFrame = overlayFrame;
        this.editorView = editorView;
        this.footer = footer;
    }
}
