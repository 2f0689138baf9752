/*
 * Feeds AdFragment's onboarding flow. A placement stored in interstitialAd is what
 * OnboardingClickListener checks before showing an ad. The dismissal path ends onboarding with the
 * same steps as that listener's no-ad branch.
 */
package app.editor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import callback.AdCallback;
import ads.AdPlacement;

import com.garreza.cute.cam.activity.HomeActivity;

/**
 * Action 1 finishes onboarding when the ad completes. Action 0 only stores the placement handed to
 * onAdReady.
 */
public final class OnboardingFinishAction extends AdCallback {
   public final int action;
   public final AdFragment fragment;

   public OnboardingFinishAction(AdFragment fragment, int action) {
      super();
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public void onDismissed() {
      switch (this.action) {
         case 1:
            AdFragment host = this.fragment;
            Context context = host.requireActivity();
            // apply writes to disk asynchronously, but the in-memory value is false at once, so
            // later reads in this process already see it.
            SharedPreferences preferences = context.getSharedPreferences("beautypluse", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("firstonboarding", false);
            editor.apply();
            host.startActivity(new Intent(host.requireContext(), HomeActivity.class));
         // Case 1 has no break, but falling into the empty default changes nothing.
         default:
      }
   }

   @Override
   public void onAdReady(AdPlacement placement) {
      switch (this.action) {
         case 0:
            this.fragment.interstitialAd = placement;
         default:
      }
   }
}
