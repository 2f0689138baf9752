package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.x0_2;

import java.util.ArrayList;

/**
 * Serves the pages straight from fragments; the page count equals the list size.
 */
public final class FragmentListAdapter extends n2.c_2 {

    public ArrayList fragments;

    @Override
    public Fragment c(int i) {
        Object obj = this.fragments.get(i);
        // A null entry throws here through getClass(), so every position must hold a Fragment.
        obj.getClass();
        return (Fragment) obj;
    }

    @Override
    public int getItemCount() {

        return this.fragments.size();
    }

    public FragmentListAdapter(x0_2 fragmentManager, androidx.lifecycle.o_2 lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
