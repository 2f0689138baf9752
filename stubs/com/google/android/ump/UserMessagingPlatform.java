// Stand-in for the User Messaging Platform class of the same name (not served here): the consent update succeeds and no form is shown.
package com.google.android.ump;

import android.content.Context;

public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }
}
