/*
 * Handles clicks on camera screen controls, choosing what to do from the kind code fixed at
 * construction. Kind 0 marks the effect button as selected, opens the activity's effect dialog and
 * binds each option, tab, grid, mirror and glitch control in that dialog to a
 * CameraControlListener or EffectSeekListener with its own code. It also sets a
 * DialogDismissListener on the dialog. Any other kind shows an interstitial through MultiHelper
 * and passes HomeExitAction kind 1, whose onDismissed finishes the camera screen and opens
 * HomeActivity.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.garreza.cute.cam.R;
import com.garreza.cute.cam.activity.CameraActivity;

import app.helper.MultiHelper;

public final class CameraClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 opens and wires the effect dialog, and every other value
     * runs the exit path.
     */
    public final int kind;
    /**
     * Owner screen; it supplies the view bindings, the effect dialog and the context used for the
     * ad.
     */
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
                // Swaps the effect button image to its selected drawable as the dialog opens.
                activity.getBinding().effectimg.setImageResource(R.drawable.effect_sel);
                Dialog dialog = activity.getEffectDialog();
                // The guard keeps a repeated click from calling show on a dialog that is already
                // up.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                // All listeners are set again on every click. Each view keeps a single listener,
                // so the old ones are replaced, not added to. Option codes are not in view order:
                // firstOption is 0, Grid5 is 1, secondOption is 12. Codes 10 and 20 go to no
                // option here.
                activity.getEffectBinding().firstOption.setOnClickListener(new CameraControlListener(activity, 0));
                activity.getEffectBinding().secondOption.setOnClickListener(new CameraControlListener(activity, 12));
                // DialogDismissListener kind 0 handles this dialog's dismissal.
                dialog.setOnDismissListener(new DialogDismissListener(activity, 0));
                activity.getEffectBinding().glitchTab.setOnClickListener(new CameraControlListener(activity, 15));
                activity.getEffectBinding().mirrorTab.setOnClickListener(new CameraControlListener(activity, 16));
                activity.getEffectBinding().gridTab.setOnClickListener(new CameraControlListener(activity, 17));
                activity.getEffectBinding().Grid1.setOnClickListener(new CameraControlListener(activity, 18));
                activity.getEffectBinding().Grid2.setOnClickListener(new CameraControlListener(activity, 19));
                activity.getEffectBinding().Grid3.setOnClickListener(new CameraControlListener(activity, 21));
                activity.getEffectBinding().Grid4.setOnClickListener(new CameraControlListener(activity, 22));
                activity.getEffectBinding().Grid5.setOnClickListener(new CameraControlListener(activity, 1));
                activity.getEffectBinding().Grid6.setOnClickListener(new CameraControlListener(activity, 2));
                activity.getEffectBinding().mirror1.setOnClickListener(new CameraControlListener(activity, 3));
                activity.getEffectBinding().mirror2.setOnClickListener(new CameraControlListener(activity, 4));
                activity.getEffectBinding().mirror3.setOnClickListener(new CameraControlListener(activity, 5));
                activity.getEffectBinding().mirror4.setOnClickListener(new CameraControlListener(activity, 6));
                activity.getEffectBinding().glitch1Img.setOnClickListener(new CameraControlListener(activity, 7));
                activity.getEffectBinding().glitch2Img.setOnClickListener(new CameraControlListener(activity, 8));
                // The panels glitch2Panel to glitch6Panel get seek codes 0 to 4 in view order;
                // glitch1Img has a click code but no panel listener.
                activity.getEffectBinding().glitch2Panel.setOnSeekBarChangeListener(new EffectSeekListener(activity, 0));
                activity.getEffectBinding().glitch3Img.setOnClickListener(new CameraControlListener(activity, 9));
                activity.getEffectBinding().glitch3Panel.setOnSeekBarChangeListener(new EffectSeekListener(activity, 1));
                activity.getEffectBinding().glitch4Img.setOnClickListener(new CameraControlListener(activity, 11));
                activity.getEffectBinding().glitch4Panel.setOnSeekBarChangeListener(new EffectSeekListener(activity, 2));
                activity.getEffectBinding().glitch5Img.setOnClickListener(new CameraControlListener(activity, 13));
                activity.getEffectBinding().glitch5Panel.setOnSeekBarChangeListener(new EffectSeekListener(activity, 3));
                activity.getEffectBinding().glitch6Img.setOnClickListener(new CameraControlListener(activity, 14));
                activity.getEffectBinding().glitch6Panel.setOnSeekBarChangeListener(new EffectSeekListener(activity, 4));
                return;
            }
            default: {
                // Null is passed where the other screens pass their stored interstitial, so the ad
                // that appears is left to MultiHelper.
                MultiHelper.showInterstitial(new HomeExitAction(activity, 1), activity, null);
                return;
            }
        }
    }
}
