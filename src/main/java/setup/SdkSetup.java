/*
 * Plain holder with public mutable fields and no checks. Every field starts at its default of
 * null, false or 0 until set.
 */
package setup;

import android.app.Application;

/**
 * The app's ad and tracking setup, filled once in MyApplication and kept in
 * MultiHelper.getInstance().primary: SDK tokens, the app-open ad unit, and timeout, the least
 * number of seconds between two interstitials.
 */
public final class SdkSetup {
    public Application application;
    /** The holder of the Adjust app token. */
    public Object adjust;
    public Object facebookClientToken;
    public Object tiktokToken;
    public String openAdUnitId;
    public boolean openAdEnabled;
    public int timeout;
}
