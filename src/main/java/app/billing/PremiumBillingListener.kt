/*
 * Handles Play Billing responses for the premium screen, with `action` choosing how verbose the
 * purchase query handling is. When a purchase update arrives, every item in the PURCHASED state
 * gets an acknowledge request, each with a new listener of action 1. Each successful
 * acknowledgement stores premium status and opens the home screen. All results are written back
 * through the activity's `savePremiumStatus`.
 */
package app.billing

import android.content.Intent
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.garreza.cute.cam.activity.HomeActivity
import com.garreza.cute.cam.billing.PremiumActivity

class PremiumBillingListener(val activity: PremiumActivity, val action: Int) :
    PurchasesResponseListener, AcknowledgePurchaseResponseListener, PurchasesUpdatedListener {

    override fun onQueryPurchasesResponse(result: BillingResult, purchases: MutableList<Purchase>) {
        // Both branches store premium as true only if at least one purchase is in the PURCHASED
        // state, so an empty list stores false. Action 0 ignores a failed query silently, while
        // other actions log the outcome.
        when (action) {
            0 -> {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    val hasPremium = purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                    activity.savePremiumStatus(hasPremium)
                }
            }

            else -> {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    val hasPremium = purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                    activity.savePremiumStatus(hasPremium)
                    Log.d(
                        "CheckBillingStatus",
                        "In-app purchases query completed. Premium status: $hasPremium"
                    )
                } else {
                    Log.e(
                        "CheckBillingStatus",
                        "Failed to query in-app purchases. Response code: ${result.responseCode}"
                    )
                }
            }
        }
    }

    override fun onAcknowledgePurchaseResponse(result: BillingResult) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            // Runs once per acknowledged purchase, so several acknowledged purchases start
            // `HomeActivity` several times.
            activity.savePremiumStatus(true)
            Log.e("verifySubPurchaseasddddd", "Purchase acknowledged successfully.")

            activity.startActivity(Intent(activity, HomeActivity::class.java))

        } else {
            Log.e(
                "verifySubPurchase",
                "Failed to acknowledge purchase. Response code: ${result.responseCode}"
            )
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchasesList: List<Purchase>?) {
        // Any non-OK response code, or a null list, reaches only the error log below. No status is
        // saved in that case.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchasesList != null) {
            // Purchase was successful
            // Process each purchase in the list
            for (purchase in purchasesList) {
                // Purchases not yet in the PURCHASED state, such as pending ones, are neither
                // acknowledged nor counted.
                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                    continue
                }
                // Set before the acknowledgement result arrives, so it does not mean the
                // acknowledgement succeeded.
                activity.premiumChecked = true
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

                // Acknowledge the purchase
                activity.billingClient.acknowledgePurchase(
                    acknowledgePurchaseParams,
                    PremiumBillingListener(activity, 1)
                )
            }
        } else {
            Log.e("TAG", "billingClient setup failed with response code: ${billingResult.responseCode}")
        }
    }
}
