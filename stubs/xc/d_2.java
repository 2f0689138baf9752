package xc;

import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;

/** Stand-in for Toolbar's ActionMenuView item listener (R8 name xc.d_2): the toolbar it belongs to. */
public class d_2 implements ActionMenuView.OnMenuItemClickListener {
    public final Object toolbar;

    public d_2(Object toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Toolbar forwards clicks, but this always returns false.
        return false;
    }
}
