package com.ralnevan.insight.runtime.dispatch;

import android.content.Context;

/** Stand-in for the crash SDK's report storage; the report builders only keep it. */
public final class Storage {
    public final Context context;

    public Storage(Context context) {
        this.context = context;
    }
}
