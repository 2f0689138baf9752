package xc;

import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;

/** Stand-in for Toolbar's ActionMenuView item listener (R8 name xc.d_2): b is the toolbar. */
public class d_2 implements ActionMenuView.OnMenuItemClickListener {
    public final Object b;

    public d_2(Object toolbar) {
        this.b = toolbar;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
