/*
 * Keeps one shared store client and its product lists for the whole process through getInstance.
 * buildProducts turns product ids of one type into query entries for subsProducts and
 * inappProducts. When connectionListener gets an OK setup result, each non-empty list goes out in
 * its own details query, and the answers are appended to productDetails. billingClient must be set
 * before that setup result arrives, since queryDetails calls it directly. Purchase updates are
 * only logged here.
 */
package billing;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's store connection, opened at start-up: once connected it asks the store for the
 * details (prices) of the subscription and one-time products. Without a store it stays
 * disconnected and nothing is bought.
 */
public final class BillingManager {
    /**
     * Created lazily under the class lock in getInstance and never replaced afterwards.
     */
    private static BillingManager instance;
    public BillingClient billingClient;
    public List<QueryProductDetailsParams.Product> subsProducts = new ArrayList<>();
    public List<QueryProductDetailsParams.Product> inappProducts = new ArrayList<>();
    /**
     * Only the query callbacks add to this list, always under its own lock.
     */
    public final List<ProductDetails> productDetails = new ArrayList<>();

    /**
     * Logs the response code only; the purchases passed in are not read.
     */
    public final PurchasesUpdatedListener purchasesListener = (result, purchases) ->
            Log.d("BillingManager", "purchases updated: " + result.getResponseCode());

    public final BillingClientStateListener connectionListener = new BillingClientStateListener() {
        @Override
        public void onBillingSetupFinished(BillingResult result) {
            // Any code other than OK, such as BILLING_UNAVAILABLE on a device without the store,
            // ends here and no details are queried.
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                Log.d("BillingManager", "billing unavailable: " + result.getResponseCode());
                return;
            }
            // Subscriptions and one-time products go in separate queries because one details query
            // cannot mix product types.
            queryDetails(subsProducts);
            queryDetails(inappProducts);
        }

        @Override
        public void onBillingServiceDisconnected() {
            // No reconnect is attempted here; details already fetched stay in productDetails.
            Log.d("BillingManager", "billing disconnected");
        }
    };

    public static synchronized BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    /**
     * Every id gets the same type. For example, type SUBS with ids [a, b] gives two SUBS entries,
     * while an empty id list gives an empty result that queryDetails then skips.
     */
    public static List<QueryProductDetailsParams.Product> buildProducts(String type, List<String> ids) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : ids) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(type).build());
        }
        return products;
    }

    private void queryDetails(List<QueryProductDetailsParams.Product> products) {
        // An empty list is never sent, so a product type with no ids costs no request.
        if (products.isEmpty()) {
            return;
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (result, details) -> {
                    // The callback may run on a different thread from the code that reads the
                    // list, so additions take the list's lock, and readers need to hold it too.
                    synchronized (productDetails) {
                        productDetails.addAll(details);
                    }
                });
    }
}
