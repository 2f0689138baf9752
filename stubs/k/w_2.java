package k;

import androidx.appcompat.view.menu.MenuBuilder;

/** Stand-in for AppCompatDelegateImpl.PanelFeatureState (R8 name k.w_2): the feature id and its menu. */
public final class w_2 {
    public final int featureId;
    public MenuBuilder menu;

    public w_2(int featureId) {
        this.featureId = featureId;
    }
}
