/*
 * Serves every button on the premium screen, with `action` fixed at construction to pick the
 * handler. Actions 3 to 5 and the default select a plan index with its view. Action 0 buys
 * whichever plan is selected, reading the product lists filled when billing results arrive.
 */
package app.billing

import android.view.View
import android.widget.Toast
import app.core.AdapterHolder
import com.garreza.cute.cam.billing.PremiumActivity

internal class PremiumClickListener(
    private val activity: PremiumActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Plan 3 is the lifetime plan and buys the first entry of `productList`. Every
                // other plan indexes `pendingProducts` directly.
                if (activity.selectedPlan == 3) {
                    if (activity.productList.isNotEmpty()) {
                        val productDetails = activity.productList[0]
                        activity.launchPurchase(productDetails, false)
                    } else {
                        Toast.makeText(activity, "Please try again later", Toast.LENGTH_SHORT)
                            .show()
                    }
                } else if (activity.pendingProducts.isNotEmpty()) {

                    // Only emptiness is checked, so this needs `pendingProducts` to hold at least
                    // `selectedPlan + 1` entries, in the order the plan indices assume.
                    val productDetails = activity.pendingProducts[activity.selectedPlan]
                    activity.launchPurchase(productDetails, true)
                } else {
                    Toast.makeText(activity, "Please try again later", Toast.LENGTH_SHORT).show()
                }
            }

            1 -> {
                activity.finish()
            }

            2 -> {
                activity.billingClient.startConnection(AdapterHolder(activity, 29))

            }

            // Action 4 selects plan 2 and action 5 selects plan 1. Every action not listed, not
            // just 6, selects the lifetime plan.
            3 -> {
                activity.selectPlan(0, activity.binding.firstPlanView)
            }

            4 -> {
                activity.selectPlan(2, activity.binding.thirdPlanView)
            }

            5 -> {
                activity.selectPlan(1, activity.binding.secondPlanView)
            }

            else -> {
                activity.selectPlan(3, activity.binding.lifetimePlanView)
            }
        }
    }
}
