/*
 * Sends the result of a consent-information update to the splash screen's handler. Success goes to
 * markUserGlobal. Failure casts the handler's target to SplashScreen and moves it straight on.
 */
package consent;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.garreza.cute.cam.activity.SplashScreen;

import app.ui.MultiTypeHandler;

/**
 * Answer of the splash screen's consent request: on success the user is marked as asked and the
 * app goes on; on failure it goes on without marking, so the next start asks again.
 */
public final class ConsentCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final MultiTypeHandler handler;

    public ConsentCallback(MultiTypeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        handler.markUserGlobal();
    }

    /**
     * handler.target must be a SplashScreen, because it is cast to one here.
     */
    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        ((SplashScreen) handler.target).navigateNext();
    }
}
