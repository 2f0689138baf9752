/*
 * Runnable that drives the premium screen's purchase flow according to an action code. Action 0,
 * and any code not listed, loads subscription products, queries the lifetime in-app product
 * through a PremiumProductsHandler and updates price visibility, but only once premiumChecked is
 * set. Code 1 closes the activity and code 2 shows a no-purchase toast. When the fallback branch
 * finds premiumChecked false, it connects billing and reposts itself as action 0 after 200 ms.
 */
package app.billing;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.rating.ColorPalette;

import com.garreza.cute.cam.billing.PremiumActivity;

public final class PurchaseTask implements Runnable {
    public final int action;
    public final PremiumActivity activity;

    public PurchaseTask(PremiumActivity premiumActivity, int action) {
        this.action = action;
        this.activity = premiumActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // With premiumChecked false, action 0 does nothing and schedules no retry.
                if (this.activity.premiumChecked) {
                    this.activity.loadSubscriptionProducts();
                    Object[] productArray = new Object[1];
                    // The query list holds exactly one product: the lifetime id, typed as inapp.
                    productArray[0] = PremiumActivity.buildProduct(ColorPalette.lifetimeProductId, "inapp");
                    java.util.List productList = java.util.Arrays.asList(productArray);
                    this.activity.queryProducts(productList, new PremiumProductsHandler(this.activity, 1));
                    this.activity.updatePriceVisibility();
                }
                return;
            case 1:
                this.activity.finish();
                return;
            case 2:
                Toast.makeText(this.activity, "Oops, No purchase found.", 0).show();
                return;
            default:
                if (this.activity.premiumChecked) {
                    this.activity.loadSubscriptionProducts();
                    Object[] productArray = new Object[1];
                    productArray[0] = PremiumActivity.buildProduct(ColorPalette.lifetimeProductId, "inapp");
                    java.util.List productList = java.util.Arrays.asList(productArray);
                    this.activity.queryProducts(productList, new PremiumProductsHandler(this.activity, 1));
                    this.activity.updatePriceVisibility();
                    return;
                }
                // Billing not ready yet: connect and retry shortly
                this.activity.connectBilling();
                // The retry uses action 0, not the fallback code, so a second miss ends the chain
                // instead of looping every 200 ms.
                new Handler(Looper.getMainLooper()).postDelayed(new PurchaseTask(this.activity, 0), 200L);
                return;
        }
    }
}
