package k;

import androidx.appcompat.view.menu.MenuBuilder;

/** Stand-in for AppCompatDelegateImpl.PanelFeatureState (R8 name k.w_2): a is the feature id, h its menu. */
public final class w_2 {
    public final int a;
    public MenuBuilder h;

    public w_2(int featureId) {
        this.a = featureId;
    }
}
