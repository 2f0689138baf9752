/*
 * Feeds a ViewPager2 from the fragments list, returning the fragment stored at each position. The
 * constructor does not set fragments, so it must be assigned before the pager asks for pages.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class FragmentListAdapter extends FragmentStateAdapter {

    public ArrayList fragments;

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Object fragment = this.fragments.get(position);
        // getClass() makes a null entry fail here with a NullPointerException.
        fragment.getClass();
        return (Fragment) fragment;
    }

    @Override
    public int getItemCount() {

        return this.fragments.size();
    }

    public FragmentListAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
