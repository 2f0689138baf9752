/*
 * Supplies the onboarding pages of a ViewPager2 as a fixed sequence of onboarding and ad pages. Up
 * to two native ad pages are inserted, and a permission page is added at the end when
 * permissionMissing is set. getItemCount uses the stored firstonboarding preference, which
 * defaults to true, to pick the remote-config flag and ad slot that guard each ad page, then
 * counts the pages. createFragment walks the same order with a moving index to map a position to
 * its fragment. Every fragment gets param as its param1 argument.
 */
package app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import adconfig.AdSlots;
import app.editor.AdFragment;
import app.editor.IntroAdAltFragment;
import app.editor.IntroAdFragment;
import app.editor.OnboardingFragment;
import app.editor.OnboardingPageFragment;
import app.editor.PermissionFragment;
import config.AdConfig;

import com.garreza.cute.cam.activity.IntroActivity;

/**
 * The page list depends on a stored flag, ad availability and permissionMissing. createFragment reads
 * firstAdLoaded and secondAdLoaded, which only getItemCount sets, so getItemCount must run first.
 */
public final class IntroPagerAdapter extends FragmentStateAdapter {
    public String param;
    /**
     * Must be assigned before getItemCount runs, because the preference is read through it.
     */
    public IntroActivity activity;
    public boolean permissionMissing;

    public boolean firstAdLoaded = false;
    public boolean secondAdLoaded = false;

    @Override
    public final int getItemCount() {
        // The flag defaults to true, so a device with no stored value takes the first-time branch
        // and its pair of ad slots.
        boolean onboarding = this.activity.getSharedPreferences("beautypluse", Context.MODE_PRIVATE).getBoolean("firstonboarding", true);
        boolean isAdShow = AdConfig.canLoadAds();

        if (onboarding) {
            Log.e("TAG", "First time onboarding ads check");
            // Each ad page needs ads to be allowed, its remote-config flag on and its ad slot
            // already filled; a slot that is still null drops that page.
            firstAdLoaded = AdConfig.canLoadAds() && AdConfig.getRemoteConfig().getBoolean("native_onboarding_fullscreen_1_1_12_2_enabled") && AdSlots.onboardingNative11 != null;
            secondAdLoaded = AdConfig.canLoadAds() && AdConfig.getRemoteConfig().getBoolean("native_onboarding_fullscreen_1_2_12_2_enabled") && AdSlots.onboardingNative12 != null;
        } else {
            Log.e("TAG", "Second time onboarding ads check");
            firstAdLoaded = AdConfig.canLoadAds() && AdConfig.getRemoteConfig().getBoolean("native_onboarding_fullscreen_2_1_12_2_enabled") && AdSlots.onboardingNative21 != null;
            secondAdLoaded = AdConfig.canLoadAds() && AdConfig.getRemoteConfig().getBoolean("native_onboarding_fullscreen_2_2_12_2_enabled") && AdSlots.onboardingNative22 != null;
        }

        // There are three base pages. Example: ads on, both ads loaded and permissionMissing true
        // gives 3 + 1 + 1 + 1 = 6 pages.
        int count = 3;
        if (isAdShow && firstAdLoaded) count++;
        if (isAdShow && secondAdLoaded) count++;
        if (permissionMissing) count++;

        Log.e("TAG", "getItemCount -> ads=" + isAdShow +
                " ad1=" + firstAdLoaded +
                " ad2=" + secondAdLoaded +
                " permission=" + permissionMissing +
                " total=" + count);

        return count;
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        String paramValue = this.param;
        // canLoadAds is read again here, so positions line up with getItemCount only while it
        // returns the same value it returned there.
        boolean isAdShow = AdConfig.canLoadAds();

        // Position 0 is always the first onboarding page, whatever the ad and permission state.
        if (position == 0) {
            Fragment fragment = new OnboardingFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", paramValue);
            bundle.putString("param2", "");
            fragment.setArguments(bundle);
            return fragment;
        }

        // index is the position of the next page not yet matched; each optional page that is
        // present advances it by one.
        int index = 1;

        // Example with all pages: 0 OnboardingFragment, 1 IntroAdFragment, 2
        // OnboardingPageFragment, 3 IntroAdAltFragment, 4 AdFragment, 5
        // PermissionFragment.
        if (isAdShow && firstAdLoaded) {
            // Example: ads on, first ad loaded, second not and no missing permission gives 4
            // pages: 0 OnboardingFragment, 1 IntroAdFragment, 2 OnboardingPageFragment, 3
            // AdFragment.
            if (position == index) {
                Fragment fragment = new IntroAdFragment();
                Bundle bundle = new Bundle();
                bundle.putString("param1", paramValue);
                bundle.putString("param2", "");
                fragment.setArguments(bundle);
                return fragment;
            }
            index++;
        }

        if (position == index) {
            Fragment fragment = new OnboardingPageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", paramValue);
            bundle.putString("param2", "");
            fragment.setArguments(bundle);
            return fragment;
        }
        index++;

        if (isAdShow && secondAdLoaded) {
            if (position == index) {
                Fragment fragment = new IntroAdAltFragment();
                Bundle bundle = new Bundle();
                bundle.putString("param1", paramValue);
                bundle.putString("param2", "");
                fragment.setArguments(bundle);
                return fragment;
            }
            index++;
        }

        // The last content page gets param2 "aaa" when permissionMissing is false and "" when it is
        // true.
        if (position == index) {
            // Example: no ads and a missing permission gives 4 pages: 0 OnboardingFragment, 1
            // OnboardingPageFragment, 2 this AdFragment with an empty param2, 3
            // PermissionFragment.
            if (permissionMissing) {
                Fragment fragment = new AdFragment();
                Bundle bundle = new Bundle();
                bundle.putString("param1", paramValue);
                bundle.putString("param2", "");
                fragment.setArguments(bundle);
                return fragment;
            }
            Fragment fragment = new AdFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", paramValue);
            bundle.putString("param2", "aaa");
            fragment.setArguments(bundle);
            return fragment;
        }

        // The permission page exists only when permissionMissing is true, and it comes directly after
        // the last content page.
        if (permissionMissing && position == index + 1) {
            Fragment fragment = new PermissionFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", paramValue);
            bundle.putString("param2", "");
            fragment.setArguments(bundle);
            return fragment;
        }

        // Any position outside the layout, such as 4 when only four pages exist, falls back to a
        // new OnboardingFragment.
        Fragment fragment = new OnboardingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", paramValue);
        bundle.putString("param2", "");
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * FragmentStateAdapter keeps and restores the page fragments through the given manager and
     * lifecycle.
     */
    public IntroPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
