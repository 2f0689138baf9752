package com.facebook.internal;

import com.facebook.g0_2;

/** Stand-in for the Facebook SDK's argument check (R8 name): a batch must hold requests, none null. */
public final class g_2 {
    private g_2() {
    }

    public static void i(g0_2 requests) {
        Validate.notEmptyAndContainsNoNulls(requests.batch, "requests");
    }
}
