/*
 * Click handler shared by onboarding buttons; the int action chooses the behaviour. Action 0
 * finishes onboarding. If the host fragment holds a loaded interstitial, it shows that first and
 * finishes on dismissal through OnboardingFinishAction. Otherwise it stores firstonboarding as
 * false and opens HomeActivity at once. Every other action moves the intro pager forward one page.
 */
package app.editor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import ads.AdPlacement;
import app.helper.MultiHelper;

import com.garreza.cute.cam.R;
import com.garreza.cute.cam.activity.HomeActivity;
import com.garreza.cute.cam.activity.IntroActivity;

public final class OnboardingClickListener implements View.OnClickListener {
   public final int action;
   public final AdFragment fragment;

   public OnboardingClickListener(AdFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0:
            AdFragment host = this.fragment;
            if (host.interstitialAd != null) {
               MultiHelper.getInstance();
               FragmentActivity activity = host.requireActivity();
               AdPlacement placement = host.interstitialAd;
               // Action 1 makes the callback store the flag and open HomeActivity when the ad is
               // dismissed, so both branches end the same way.
               OnboardingFinishAction finishAction = new OnboardingFinishAction(host, 1);
               MultiHelper.showInterstitial(finishAction, activity, placement);
            } else {
               Context context = host.requireActivity();
               // Writing false flips the flag that OnboardingPageFragment reads, so later page
               // views use the regular button background.
               SharedPreferences preferences = context.getSharedPreferences("beautypluse", Context.MODE_PRIVATE);
               SharedPreferences.Editor editor = preferences.edit();
               editor.putBoolean("firstonboarding", false);
               editor.apply();
               host.startActivity(new Intent(host.requireContext(), HomeActivity.class));
            }
            break;
         default:
            FragmentActivity activity = this.fragment.requireActivity();
            // The host fragment must be inside IntroActivity, or the cast throws.
            ViewPager2 pager = (ViewPager2) ((IntroActivity) activity).findViewById(R.id.viewPager);
            pager.setCurrentItem(pager.getCurrentItem() + 1);
      }

   }
}
