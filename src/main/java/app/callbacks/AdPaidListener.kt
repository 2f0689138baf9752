/*
 * On response code OK, the whole purchase list goes to handler, even when it is empty. Any other
 * code writes one error line naming productType and the code and never calls handler, so a caller
 * waiting on handler hears nothing after a failed query.
 */
package app.callbacks

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

/**
 * Hands the purchases of one product type ("inapp" or "subs") to [handler] once the query
 * succeeded; a failed query is only logged.
 */
class AdPaidListener(
    private val handler: (Any?) -> Unit,
    private val productType: String,
    private val kind: Int
) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(result: BillingResult, purchases: MutableList<Purchase>) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            handler(purchases)
        } else {
            Log.e("TAG", "Query of $productType purchases failed with response code: ${result.responseCode}")
        }
    }
}
