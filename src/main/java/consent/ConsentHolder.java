/*
 * Static slot for the consent information, which stays null until the splash screen stores it.
 */
package consent;

import com.google.android.ump.ConsentInformation;

/** The consent information that the splash screen last asked for. */
public final class ConsentHolder {
    public static ConsentInformation consentInformation;

    private ConsentHolder() {
    }
}
