/*
 * Ad callback for PermissionFragment that, depending on the int action, either ends onboarding
 * after an ad or keeps a loaded placement. Ending onboarding means storing firstonboarding as
 * false in the app's preferences and starting HomeActivity from the fragment. This is the same
 * sequence OnboardingClickListener and OnboardingFinishAction use for AdFragment. A loaded
 * placement goes into the fragment's adLoader field.
 */
package app.editor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import callback.AdCallback;
import ads.AdPlacement;

import com.garreza.cute.cam.activity.HomeActivity;

/**
 * Actions 1 and 2 finish onboarding identically. Action 0 only stores the placement handed to
 * onAdReady.
 */
public final class OnboardingSkipAction extends AdCallback {

    public final int action;

    public final PermissionFragment fragment;

    public OnboardingSkipAction(final PermissionFragment fragment, final int action) {
        super();
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onDismissed() {
        switch (this.action) {
            case 1: {
                // requireActivity and requireContext throw if the fragment has been detached by
                // the time the ad closes.
                final Fragment host = this.fragment;
                final Context activity = host.requireActivity();
                final SharedPreferences sharedPreferences = activity.getSharedPreferences("beautypluse", Context.MODE_PRIVATE);
                final SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("firstonboarding", false);
                edit.apply();
                host.startActivity(new Intent(host.requireContext(), HomeActivity.class));
                break;
            }
            case 2: {
                final Fragment host = this.fragment;
                final Context activity = host.requireActivity();
                final SharedPreferences sharedPreferences = activity.getSharedPreferences("beautypluse", Context.MODE_PRIVATE);
                final SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("firstonboarding", false);
                edit.apply();
                host.startActivity(new Intent(host.requireContext(), HomeActivity.class));
                break;
            }
            default:
        }
    }

    @Override
    public void onAdReady(final AdPlacement adLoader) {
        // Ready events for any other action are ignored, so only an instance built with 0 fills
        // adLoader.
        if (this.action != 0) {
            return;
        }
        this.fragment.adLoader = adLoader;
    }
}
