/*
 * Checks the premium screen by delivering the store's answers directly. Product lists, purchase
 * queries and acknowledgements go through PremiumProductsHandler, AdPaidListener and
 * PremiumBillingListener, each built with a number that differs per kind of answer in these tests.
 * The tests take a stored isPremium flag in "beautypluse", together with AdConfig.canLoadAds()
 * turning false, as the paid state. adsRemoved is reset after each test because AdConfig is one
 * shared instance.
 */
package com.garreza.cute.cam.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.billing.PremiumBillingListener;
import app.billing.PremiumProductsHandler;
import app.callbacks.AdPaidListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.garreza.cute.cam.R;
import com.garreza.cute.cam.activity.CamaraSetting;
import com.garreza.cute.cam.activity.HomeActivity;

import config.AdConfig;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 19: the premium screen. No store runs here; the store's answers are the test's own calls. */
@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {

    /**
     * Response with code OK, shared by every call that reports success.
     */
    private static final BillingResult OK =
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();

    @After
    public void unpaid() {
        AdConfig.getInstance().adsRemoved = false;
    }

    /**
     * Opens the screen and gives its startup work one second of main-looper time.
     */
    private static PremiumActivity open() {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Read with false as the default, so true means the screen wrote the flag.
     */
    private static boolean storedPremium() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("beautypluse", 0).getBoolean("isPremium", false);
    }

    /**
     * A lifetime_premium purchase parsed from JSON, the form in which the billing library keeps a
     * purchase's original record.
     */
    private static Purchase purchase() throws Exception {
        return new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.garreza.cute.cam\",\"productId\":\"lifetime_premium\","
                + "\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"token\"}", "signature");
    }

    /**
     * Builds subscription details with one pricing phase. Micros are millionths of the currency
     * unit, so 9_990_000 is 9.99. The product id is also used as the ISO 8601 billing period.
     */
    private static ProductDetails subscription(String period, long micros, String price) throws Exception {
        return details("{\"productId\":\"" + period + "\",\"type\":\"subs\",\"title\":\"t\",\"name\":\"n\",\"description\":\"\","
                + "\"subscriptionOfferDetails\":[{\"basePlanId\":\"b\",\"offerIdToken\":\"o\",\"offerTags\":[],\"pricingPhases\":[{"
                + "\"priceAmountMicros\":" + micros + ",\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"" + price + "\","
                + "\"billingPeriod\":\"" + period + "\",\"recurrenceMode\":1,\"billingCycleCount\":0}]}]}");
    }

    /**
     * ProductDetails is built from JSON through its declared String constructor, opened by
     * reflection with setAccessible. A change to that constructor in the library breaks these
     * tests here.
     */
    private static ProductDetails details(String json) throws Exception {
        Constructor<ProductDetails> constructor = ProductDetails.class.getDeclaredConstructor(String.class);
        constructor.setAccessible(true);
        return constructor.newInstance(json);
    }

    @Test
    public void opensFromSettingsTriesTheStoreAndStaysUnpaid() {
        CamaraSetting settings = Robolectric.buildActivity(CamaraSetting.class).setup().get();
        // The settings card opens the premium screen with type=setting.
        settings.findViewById(R.id.premium_card).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("setting", intent.getStringExtra("type"));

        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class, intent).setup().get();
        idle();
        // The store answered unavailable: no plan is priced, nothing can be bought.
        assertFalse(activity.premiumChecked);
        assertEquals(View.INVISIBLE, activity.binding.contentLayout.getVisibility());
        // With no plan priced, buying only shows a retry toast and restoring finds nothing, so
        // premium stays off and ads stay allowed.
        activity.binding.buyButton.performClick();
        assertEquals("Please try again later", ShadowToast.getTextOfLatestToast());
        activity.binding.restoreButton.performClick();
        idle();
        assertFalse(storedPremium());
        assertTrue(AdConfig.canLoadAds());
    }

    @Test
    public void plansShowPricesMonthlyEquivalentsAndDiscounts() throws Exception {
        PremiumActivity activity = open();
        // Monthly, six-month and yearly plans priced at 9.99, 39.99 and 47.99, then the lifetime
        // product at 99.99.
        new PremiumProductsHandler(activity, 0).invoke(List.of(subscription("P1M", 9_990_000L, "$9.99"),
                subscription("P6M", 39_990_000L, "$39.99"), subscription("P1Y", 47_990_000L, "$47.99")));
        new PremiumProductsHandler(activity, 1).invoke(List.of(details("{\"productId\":\"lifetime_premium\",\"type\":\"inapp\","
                + "\"title\":\"t\",\"name\":\"n\",\"description\":\"\",\"oneTimePurchaseOfferDetails\":{"
                + "\"priceAmountMicros\":99990000,\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"$99.99\"}}")));
        idle();

        assertEquals(View.VISIBLE, activity.binding.contentLayout.getVisibility());
        assertEquals("$9.99", activity.binding.labelText.getText().toString());
        // Six months at 39.99 is 6.67 a month, shown as 6. Six monthly payments cost 59.94, shown
        // as 59. 39.99 against 59.94 saves about 33.3%, shown as 34%. Titles drop the cents.
        assertEquals("$39", activity.binding.halfYearTitle.getText().toString());
        assertEquals("$ 6/M", activity.binding.halfYearMonthlyPrice.getText().toString());
        assertEquals("$ 59", activity.binding.halfYearOriginalPrice.getText().toString());
        assertEquals("34% OFF", activity.binding.halfYearDiscount.getText().toString());
        // Yearly: 47.99 over 12 months is 3.999, shown as 3 because it is cut, not rounded. Twelve
        // monthly payments are 119.88, shown as 119, and the saving of about 59.97% is shown as
        // 60%.
        assertEquals("$47", activity.binding.yearTitle.getText().toString());
        assertEquals("$ 3/M", activity.binding.yearMonthlyPrice.getText().toString());
        assertEquals("$ 119", activity.binding.yearOriginalPrice.getText().toString());
        assertEquals("60% OFF", activity.binding.yearDiscount.getText().toString());
        assertEquals("$99.99", activity.binding.lifetimePrice.getText().toString());

        // Selecting lifetime makes plan 3 current and clears the first plan's selection.
        activity.binding.lifetimePlanView.performClick();
        assertEquals(3, activity.getSelectedPlan());
        assertTrue(activity.binding.lifetimePlanView.isSelected());
        assertFalse(activity.binding.firstPlanView.isSelected());
    }

    @Test
    public void restoreStoresPremiumWhenAPurchaseIsFound() throws Exception {
        PremiumActivity activity = open();
        // A purchase-query answer that contains the lifetime purchase stores premium, turns ads
        // off and closes the screen.
        new AdPaidListener(new PremiumProductsHandler(activity, 2), "inapp", 15).onQueryPurchasesResponse(OK, List.of(purchase()));
        idle();
        assertTrue(storedPremium());
        assertFalse(AdConfig.canLoadAds());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void restoreWithNoPurchaseSaysSoAndStaysUnpaid() {
        PremiumActivity activity = open();
        // An empty answer on this path shows the no-purchase toast and leaves premium off and the
        // screen open.
        new PremiumProductsHandler(activity, 3).invoke(List.of());
        idle();
        assertEquals("Oops, No purchase found.", ShadowToast.getTextOfLatestToast());
        assertFalse(storedPremium());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void purchaseIsStoredOnlyOnceAcknowledgedThenHomeOpens() throws Exception {
        PremiumActivity activity = open();
        // The update and the acknowledgement reach separate listener instances. The order matters
        // because the flag is written only on the second call.
        new PremiumBillingListener(activity, 0).onPurchasesUpdated(OK, List.of(purchase()));
        // The acknowledgement goes to the store, which is not here: still unpaid.
        assertFalse(storedPremium());

        new PremiumBillingListener(activity, 1).onAcknowledgePurchaseResponse(OK);
        assertTrue(storedPremium());
        assertFalse(AdConfig.canLoadAds());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
