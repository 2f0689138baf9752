/*
 * Receives billing query results as a single untyped value, with `action` deciding how to read it.
 * Action 0 handles subscription details, action 1 lifetime product details, action 2 in-app
 * purchases, and any other action subscription purchases. Prices are stored in `AdSlots` and shown
 * by coroutines launched on the main dispatcher. Products are kept on the activity for the
 * purchase buttons. A status check runs in two steps: action 2 inspects in-app purchases and, if
 * none are PURCHASED, queries subscriptions with a handler of action 3. Premium is set to false
 * only after that second step.
 */
package app.billing

import android.util.Log
import billing.LifetimePriceCoroutine
import app.callbacks.AdPaidListener
import adconfig.AdSlots
import app.ui.ActivityInitCoroutine
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.garreza.cute.cam.billing.PremiumActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PremiumProductsHandler(
    private val activity: PremiumActivity,
    private val action: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {

        when (action) {
            0 -> {
                val productDetailsList = value as List<ProductDetails>
                if (productDetailsList.isNotEmpty()) {
                    // Starts at 0 on every call and is set only by a P1M entry. The half-year and
                    // yearly coroutines receive its value at that moment, so they get 0 if the
                    // monthly product comes later in the list.
                    var monthlyPriceMicroCost = 0L
                    for (productDetails in productDetailsList) {
                        // Uses the first pricing phase of the first offer and assumes each product
                        // has at least one of each. Otherwise this throws.
                        val detail =
                            productDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0]
                        // The billing periods are ISO 8601 durations of one month, six months and
                        // one year. Products with any other period get no label but are still
                        // added to `pendingProducts`.
                        when (detail.billingPeriod) {
                            "P1M" -> {


                                monthlyPriceMicroCost = detail.priceAmountMicros
                                // The monthly price is only trimmed, unlike the others, which lose
                                // their decimal part.
                                AdSlots.monthlyPrice = detail.formattedPrice.trim()

                                CoroutineScope(Dispatchers.Main).launch(
                                    block = LabelCoroutine(activity, null) as suspend CoroutineScope.() -> Unit,
                                )
                            }

                            "P6M" -> {
                                var price = detail.formattedPrice
                                // Cuts at the first '.', so "$29.99" becomes "$29" and a price
                                // without a dot stays whole.
                                val dotIndex = price.indexOf('.')
                                if (dotIndex != -1) {
                                    price = price.substring(0, dotIndex)
                                }
                                AdSlots.halfYearPrice = price

                                CoroutineScope(Dispatchers.Main).launch(
                                    block = HalfYearPriceCoroutine(
                                        activity,
                                        detail,
                                        monthlyPriceMicroCost,
                                        null
                                    ) as suspend CoroutineScope.() -> Unit,
                                )
                            }

                            "P1Y" -> {
                                var price = detail.formattedPrice
                                val dotIndex = price.indexOf('.')
                                if (dotIndex != -1) {
                                    price = price.substring(0, dotIndex)
                                }
                                AdSlots.yearlyPrice = price

                                CoroutineScope(Dispatchers.Main).launch(
                                    block = YearlyPriceCoroutine(
                                        activity,
                                        detail,
                                        monthlyPriceMicroCost,
                                        null
                                    ) as suspend CoroutineScope.() -> Unit,
                                )
                            }
                        }
                    }
                    // Appends without clearing, so a repeated call adds the same products again.
                    activity.pendingProducts.addAll(productDetailsList)
                }

                // Launched even when the list is empty, so the screen setup step runs whatever the
                // query returned.
                CoroutineScope(Dispatchers.Main).launch(
                    block = ActivityInitCoroutine(
                        activity,
                        null,
                        1
                    ) as suspend CoroutineScope.() -> Unit,
                )
            }

            1 -> {
                val products = value as List<ProductDetails>

                if (products.isNotEmpty()) {
                    // Get the first lifetime product offer
                    val lifetimePurchase = products[0].oneTimePurchaseOfferDetails!!

                    AdSlots.lifetimePrice = lifetimePurchase.formattedPrice.trim()
                    CoroutineScope(Dispatchers.Main).launch(
                        block = LifetimePriceCoroutine(
                            activity,
                            AdSlots.lifetimePrice,
                            null,
                            7
                        ) as suspend CoroutineScope.() -> Unit,
                    )
                    // Filled only when products exist. Buying the lifetime plan reads
                    // `productList[0]` and shows a retry message while this list is empty.
                    activity.productList.addAll(products)
                } else {
                    Log.e("TAG", "No lifetime products found.")
                }

                CoroutineScope(Dispatchers.Main).launch(
                    block = ActivityInitCoroutine(
                        activity,
                        null,
                        1
                    ) as suspend CoroutineScope.() -> Unit,
                )

            }

            2 -> {
                val purchaseList = value as List<Purchase>
                // A single PURCHASED in-app item is enough to grant premium, and then the
                // subscription query is skipped.
                if (purchaseList.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }) {
                    activity.savePremiumStatus(true)
                    activity.runOnUiThread(PurchaseTask(activity, 1))
                } else {
                    // Nothing found yet, so subscription purchases are queried next


                    val subs1 = PremiumProductsHandler(activity, 3)
                    val listener1 = AdPaidListener(subs1, "subs", 15)


                    activity.billingClient.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                        listener1
                    )

                }
            }

            else -> {
                val purchaseList = value as List<Purchase>
                if (purchaseList.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }) {
                    activity.savePremiumStatus(true)
                    activity.runOnUiThread(PurchaseTask(activity, 1))
                } else {
                    // The only place in this handler that stores false: neither purchase type held
                    // a PURCHASED item.
                    activity.savePremiumStatus(false)
                    activity.runOnUiThread(PurchaseTask(activity, 2))
                    // No active subscription purchases found
                }
            }
        }
    }
}
