/*
 * Runs the premium purchase screen on Play Billing. onCreate binds the views, builds a
 * BillingClient whose purchase updates go to a PremiumBillingListener, gives each button and plan
 * row a PremiumClickListener with its own index, marks the first row and runs a PurchaseTask.
 * connectBilling, loadSubscriptionProducts and queryProducts reach Play asynchronously and hand
 * product details to callbacks, and launchPurchase opens the store's buy flow for one product.
 * savePremiumStatus writes the outcome to shared preferences and AdConfig and sets premiumChecked.
 */
package com.garreza.cute.cam.billing

import android.content.Context
import android.os.Bundle
import android.view.View
import app.billing.PremiumBillingListener
import app.billing.PremiumClickListener
import app.billing.PremiumProductsHandler
import app.billing.PurchaseTask
import app.helper.MultiHelper
import app.rating.ColorPalette
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.garreza.cute.cam.activity.BaseActivity
import com.garreza.cute.cam.databinding.ActivityPremiumBinding
import config.AdConfig
import java.util.Currency

/**
 * The premium (purchase and restore) screen. Plans 0 to 2 are the subscriptions of
 * ColorPalette.subsProductIdFirst/Second/Third, plan 3 the lifetime in-app product. Prices come
 * from Play Billing; without a store nothing is priced and nothing can be bought.
 */
class PremiumActivity : BaseActivity() {
    lateinit var binding: ActivityPremiumBinding
    lateinit var billingClient: BillingClient
    /**
     * Starts from the companion's defaultIndex, which is read when the activity is created.
     * selectPlan stores each later choice here.
     */
    var selectedPlan = defaultIndex
    val productList: MutableList<ProductDetails> = ArrayList()
    /**
     * updatePriceVisibility looks only at whether this list is empty. When it is empty, the second
     * and third plan rows are hidden.
     */
    val pendingProducts: MutableList<ProductDetails> = ArrayList()

    /** Set once the stored purchases were read (or a purchase came in); products load after it. */
    @JvmField
    var premiumChecked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Play Billing requires pending purchases to be enabled on the builder before build().
        // Purchase updates for this client all arrive at the listener set here.
        billingClient = BillingClient.newBuilder(this)
            .setListener(PremiumBillingListener(this, 0))
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        // The seven listeners share one class and differ only by index. The plan rows get 3, 4, 5
        // and 6 in the order first, third, second, lifetime, so the index does not follow the
        // rows' order.
        binding.buyButton.setOnClickListener(PremiumClickListener(this, 0))
        binding.closeButton.setOnClickListener(PremiumClickListener(this, 1))
        binding.restoreButton.setOnClickListener(PremiumClickListener(this, 2))
        binding.firstPlanView.setOnClickListener(PremiumClickListener(this, 3))
        binding.thirdPlanView.setOnClickListener(PremiumClickListener(this, 4))
        binding.secondPlanView.setOnClickListener(PremiumClickListener(this, 5))
        binding.lifetimePlanView.setOnClickListener(PremiumClickListener(this, 6))
        // The first row is always highlighted here, whatever defaultIndex holds. The view argument
        // decides the highlight; the index decides only what selectedPlan records.
        selectPlan(selectedPlan, binding.firstPlanView)
        PurchaseTask(this, 3).run()
    }

    fun connectBilling() {
        // The connection result arrives later, at the MultiHelper, which is given both the client
        // and this activity.
        billingClient.startConnection(MultiHelper(this, billingClient, this))
    }

    fun loadSubscriptionProducts() {
        // All three subscription ids go in one request. The returned details reach
        // PremiumProductsHandler with index 0, but only on an OK response.
        queryProducts(
            listOf(
                buildProduct(ColorPalette.subsProductIdFirst, BillingClient.ProductType.SUBS),
                buildProduct(ColorPalette.subsProductIdSecond, BillingClient.ProductType.SUBS),
                buildProduct(ColorPalette.subsProductIdThird, BillingClient.ProductType.SUBS)
            ),
            PremiumProductsHandler(this, 0)
        )
    }

    fun queryProducts(products: List<QueryProductDetailsParams.Product>, callback: (Any?) -> Unit) {
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        // The callback runs only for an OK response code. Any other code drops the result, so the
        // callback never sees a failure.
        billingClient.queryProductDetailsAsync(params) { result, details ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) callback(details)
        }
    }

    /** Prices are shown only once Play returned the subscriptions. */
    fun updatePriceVisibility() {
        // INVISIBLE rather than GONE keeps the rows' space, so the layout does not shift when
        // prices arrive.
        val visibility = if (pendingProducts.isEmpty()) View.INVISIBLE else View.VISIBLE
        binding.secondPlanView.visibility = visibility
        binding.thirdPlanView.visibility = visibility
    }

    /**
     * index and view are set independently, so callers must pass the row that matches index.
     */
    fun selectPlan(index: Int, view: View) {
        selectedPlan = index
        for (plan in listOf(binding.firstPlanView, binding.secondPlanView, binding.thirdPlanView, binding.lifetimePlanView)) {
            // Exactly one row is selected when view is one of the four. Any other view clears all
            // four.
            plan.isSelected = plan == view
        }
    }

    fun launchPurchase(productDetails: ProductDetails, isSubscription: Boolean) {
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
        if (isSubscription) {
            // A subscription needs an offer token, and the first offer Play listed is the one
            // bought. One-time products launch without a token.
            params.setOfferToken(productDetails.subscriptionOfferDetails!![0].offerToken)
        }
        // This call only opens Play's purchase UI. The outcome comes back through the listener set
        // in onCreate, not as this call's result.
        billingClient.launchBillingFlow(
            this,
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
        )
    }

    /** Stored as "isPremium" in "beautypluse", which the settings screen reads. */
    fun savePremiumStatus(isPremium: Boolean) {
        // This is set even when isPremium is false, so the flag records that a check happened, not
        // what it found.
        premiumChecked = true
        // Mode 0 is MODE_PRIVATE. apply() writes to disk asynchronously, while the in-memory
        // preferences change at once.
        getSharedPreferences("beautypluse", 0).edit().putBoolean("isPremium", isPremium).apply()
        // Keeps the in-memory AdConfig flag equal to the value just stored.
        AdConfig.getInstance().adsRemoved = isPremium
    }

    /**
     * In formatDiscount, integer division truncates before the subtraction. For example, price
     * 1,000,000 against full 3,000,000 gives 100,000,000 / 3,000,000 = 33, so the text is "67%
     * OFF". A full price of zero or below gives an empty string instead of dividing by zero.
     */
    companion object {
        /**
         * Static and mutable, so a change here affects the starting selectedPlan of the next
         * PremiumActivity created.
         */
        @JvmField
        var defaultIndex = 0

        @JvmStatic
        fun buildProduct(productId: String, type: String): QueryProductDetailsParams.Product =
            QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(type).build()

        /**
         * Currency.getInstance throws IllegalArgumentException for a code that is not ISO 4217.
         * The symbol follows the default locale, so USD may appear as $ or US$.
         */
        @JvmStatic
        fun getCurrencySymbol(currencyCode: String): String = Currency.getInstance(currencyCode).symbol

        /** The saving of a price against a full price, both in micros, e.g. "50% OFF". */
        @JvmStatic
        fun formatDiscount(context: Context, priceMicros: Long, fullMicros: Long): String =
            if (fullMicros <= 0) "" else "${100 - priceMicros * 100 / fullMicros}% OFF"
    }
}
