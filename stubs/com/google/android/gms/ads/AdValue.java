// Stand-in for the Google Mobile Ads SDK class of the same name (not served here): loads answer no fill.
package com.google.android.gms.ads;

/** Revenue of one paid event: the value in micros of the currency. */
public final class AdValue {
    private final long valueMicros;
    private final String currencyCode;

    AdValue(long valueMicros, String currencyCode) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
