/*
 * Stateless static helpers. logAdClick sends one ad_click event with the unit id. logPaidEvent
 * converts the micros once and reports the same revenue twice: as a Firebase ad_impression event
 * with platform, source, unit, value and currency, and as an Adjust ad-revenue record with network
 * and unit.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Reports ad clicks to Firebase Analytics, and ad revenue to Firebase Analytics and Adjust.
 */
public final class AdEventLogger {
    private AdEventLogger() {
    }

    public static void logAdClick(Context context, String adUnitId) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.AD_UNIT_NAME, adUnitId);
        FirebaseAnalytics.getInstance(context).logEvent("ad_click", bundle);
    }

    /** The revenue is given in micros: 1,500,000 micros are 1.5 units of the currency. */
    public static void logPaidEvent(Context context, AdValue adValue, String adUnitId, String adapterClassName) {
        // Dividing by a double keeps the fraction: 250 micros give 0.00025, where long division by
        // 1000000 would give 0.
        double revenue = adValue.getValueMicros() / 1000000.0;
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.AD_PLATFORM, "admob");
        bundle.putString(FirebaseAnalytics.Param.AD_SOURCE, adapterClassName);
        bundle.putString(FirebaseAnalytics.Param.AD_UNIT_NAME, adUnitId);
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, revenue);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, adValue.getCurrencyCode());
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, bundle);
        // The constructor's string names the revenue source for Adjust.
        AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
        adRevenue.setRevenue(revenue, adValue.getCurrencyCode());
        adRevenue.setAdRevenueNetwork(adapterClassName);
        adRevenue.setAdRevenueUnit(adUnitId);
        Adjust.trackAdRevenue(adRevenue);
    }
}
