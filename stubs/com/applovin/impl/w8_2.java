package com.applovin.impl;

import java.util.Comparator;

import errorreport.ErrorReportData;

/**
 * Stand-in for an R8-merged comparator (AppLovin is not served here). Kind 5 orders the Facebook
 * SDK's error reports newest first; a report without a time goes last.
 */
public final class w8_2 implements Comparator<Object> {
    public final int kind;

    public w8_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        Long a = ((ErrorReportData) first).timestamp;
        Long b = ((ErrorReportData) second).timestamp;
        if (a == null) {
            return b == null ? 0 : 1;
        }
        return b == null ? -1 : b.compareTo(a);
    }
}
