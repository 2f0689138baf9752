package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

/**
 * Stand-in for the Vungle SDK's ad presenter, whose dialog dismissal DialogDismissListener hands on
 * to b. The ads stand-ins never fill, so no Vungle ad and no dialog of it is ever shown.
 */
public final class f_2 {
    public static void b(f_2 presenter, DialogInterface dialog) {
    }
}
