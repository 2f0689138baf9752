/*
 * Decides where the splash screen goes once its ad is dismissed. Mode 0 opens LanguageActivity,
 * and any other mode opens UninstallConfirmActivity. Both branches finish the splash screen, so
 * the back button does not return to it.
 */
package app.ui;

import android.content.Intent;

import callback.AdCallback;
import com.garreza.cute.cam.activity.LanguageActivity;
import com.garreza.cute.cam.activity.SplashScreen;
import com.garreza.cute.cam.activity.UninstallConfirmActivity;

public final class SplashNavigator extends AdCallback {
    public final int mode;
    public final SplashScreen screen;

    public SplashNavigator(SplashScreen screen, int mode) {
        super();
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void onDismissed() {
        switch (mode) {
            case 0:
                screen.startActivity(new Intent(screen, LanguageActivity.class));
                // Finishing after starting the next screen removes the splash screen from the back
                // stack.
                screen.finish();
                break;
            default:
                screen.startActivity(new Intent(screen, UninstallConfirmActivity.class));
                screen.finish();

                break;
        }
    }

}
