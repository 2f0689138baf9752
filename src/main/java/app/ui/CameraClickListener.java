package app.ui;

import android.app.Dialog;
import android.view.View;

import com.garreza.cute.cam.R;
import com.garreza.cute.cam.activity.CameraActivity;

import app.helper.MultiHelper;

/**
 * Click handler for camera-screen buttons. Kind 0 opens the effect dialog and wires its controls;
 * any other kind shows an interstitial, then leaves for the home screen.
 */
public final class CameraClickListener implements View.OnClickListener {
    public final int kind;
    public final CameraActivity activity;

    public CameraClickListener(CameraActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        CameraActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int counter = CameraActivity.counter;
                activity.getBinding().effectIcon.setImageResource(R.drawable.effect_sel);
                Dialog dialog = activity.effectDialog;
                // Calling show() on a dialog that is already up is skipped, so repeated taps don't
                // stack it.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                // All listeners are set again on every click. Each view keeps a single listener,
                // so the old ones are replaced, not added to. Option codes are not in view order:
                // firstOption is 0, tenthOption is 1, secondOption is 12. Codes 10 and 20 go to no
                // option here.
                activity.getEffectBinding().firstOption.setOnClickListener(new CameraControlListener(activity, 0));
                activity.getEffectBinding().secondOption.setOnClickListener(new CameraControlListener(activity, 12));
                dialog.setOnDismissListener(new DialogDismissListener(activity, 0));
                activity.getEffectBinding().thirdOption.setOnClickListener(new CameraControlListener(activity, 15));
                activity.getEffectBinding().fourthOption.setOnClickListener(new CameraControlListener(activity, 16));
                activity.getEffectBinding().fifthOption.setOnClickListener(new CameraControlListener(activity, 17));
                activity.getEffectBinding().sixthOption.setOnClickListener(new CameraControlListener(activity, 18));
                activity.getEffectBinding().seventhOption.setOnClickListener(new CameraControlListener(activity, 19));
                activity.getEffectBinding().eighthOption.setOnClickListener(new CameraControlListener(activity, 21));
                activity.getEffectBinding().ninthOption.setOnClickListener(new CameraControlListener(activity, 22));
                activity.getEffectBinding().tenthOption.setOnClickListener(new CameraControlListener(activity, 1));
                activity.getEffectBinding().eleventhOption.setOnClickListener(new CameraControlListener(activity, 2));
                activity.getEffectBinding().twelfthOption.setOnClickListener(new CameraControlListener(activity, 3));
                activity.getEffectBinding().thirteenthOption.setOnClickListener(new CameraControlListener(activity, 4));
                activity.getEffectBinding().fourteenthOption.setOnClickListener(new CameraControlListener(activity, 5));
                activity.getEffectBinding().fifteenthOption.setOnClickListener(new CameraControlListener(activity, 6));
                activity.getEffectBinding().sixteenthOption.setOnClickListener(new CameraControlListener(activity, 7));
                activity.getEffectBinding().seventeenthOption.setOnClickListener(new CameraControlListener(activity, 8));
                // Seek bars take their own index range, 0 to 4, apart from the option codes.
                activity.getEffectBinding().firstSeekBar.setOnSeekBarChangeListener(new EffectSeekListener(activity, 0));
                activity.getEffectBinding().eighteenthOption.setOnClickListener(new CameraControlListener(activity, 9));
                activity.getEffectBinding().secondSeekBar.setOnSeekBarChangeListener(new EffectSeekListener(activity, 1));
                activity.getEffectBinding().nineteenthOption.setOnClickListener(new CameraControlListener(activity, 11));
                activity.getEffectBinding().thirdSeekBar.setOnSeekBarChangeListener(new EffectSeekListener(activity, 2));
                activity.getEffectBinding().twentiethOption.setOnClickListener(new CameraControlListener(activity, 13));
                activity.getEffectBinding().fourthSeekBar.setOnSeekBarChangeListener(new EffectSeekListener(activity, 3));
                activity.getEffectBinding().twentyFirstOption.setOnClickListener(new CameraControlListener(activity, 14));
                activity.getEffectBinding().fifthSeekBar.setOnSeekBarChangeListener(new EffectSeekListener(activity, 4));
                return;
            }
            default: {
                // HomeExitAction kind 1 finishes this activity before opening home. No placement
                // is passed, unlike the other screens.
                int counter = CameraActivity.counter;
                MultiHelper multiHelper = MultiHelper.getInstance();
                multiHelper.showInterstitialAd(new HomeExitAction(activity, 1), activity, null);
                return;
            }
        }
    }
}
