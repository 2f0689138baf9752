package k;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import app.helper.MultiHelper;

/**
 * Stand-in for AppCompat's fade listeners (R8 name k.n_2). Kind 2 ends the action mode's fade-out:
 * the context view a MultiHelper's delegate shows is hidden and its popup dismissed.
 */
public final class n_2 extends ViewPropertyAnimatorListenerAdapter {
    public final Object owner;
    public final int kind;

    public n_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(View view) {
        if (kind == 2) {
            x_2 delegate = (x_2) ((MultiHelper) owner).secondary;
            // AppCompat also kills the mode view's mode and requests insets again on the
            // sub-decor, and this stub does neither.
            delegate.actionModeView.setVisibility(View.GONE);
            if (delegate.actionModePopup != null) {
                delegate.actionModePopup.dismiss();
            }
            delegate.fadeAnim.setListener(null);
            delegate.fadeAnim = null;
        }
    }
}
