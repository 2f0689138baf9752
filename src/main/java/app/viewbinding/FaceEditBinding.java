/*
 * Groups the face-tool menu's root and its three ImageViews for the code that reacts to them. The
 * three icons share a type, so the constructor takes them in field order, which is alphabetical.
 */
package app.viewbinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the face-tool menu's views (fragment_face_editt). All fields are final and set only by the
 * constructor.
 */
public final class FaceEditBinding {
    public final ConstraintLayout root;
    public final ImageView magicIv;
    public final ImageView makeupIv;
    public final ImageView retouchIv;

    public FaceEditBinding(final ConstraintLayout root, final ImageView magicIv, final ImageView makeupIv, final ImageView retouchIv) {
        this.root = root;
        this.magicIv = magicIv;
        this.makeupIv = makeupIv;
        this.retouchIv = retouchIv;
    }
}
