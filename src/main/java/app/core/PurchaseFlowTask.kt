/*
 * Runs one theme purchase from the store screen: it creates a BillingHelper, exposes it on the
 * activity for the flow's duration, connects, and starts the purchase on the IO dispatcher. A
 * Success result is checked against SecurityHelper, verifying it first if the SKU is not yet
 * recorded, and leads to applying the theme or a failure toast. A Failed result shows its message,
 * and any other result shows nothing.
 */
package app.core

import ir.zalleria.keyboard.R
import ir.zalleria.keyboard.ui.ThemeStoreActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseFlowTask(
    private val activity: ThemeStoreActivity,
    private val productId: String,
    private val product: KeyboardTheme
) {
    suspend fun run() {
        val billing = BillingHelper(activity)
        // activity.billing points to this helper only while the flow runs; the finally block
        // clears it on every exit, including the early return and exceptions.
        activity.billing = billing
        try {
            if (!billing.connect()) {
                activity.showToast(activity.getString(R.string.store_purchase_failed, activity.getString(R.string.error_generic)))
                return
            }
            val accepted = withContext(Dispatchers.IO) {
                billing.purchase(activity, productId)
            }
            if (accepted is BillingHelper.Purchase.Success) {
                // Verification runs only when the SKU is not already recorded, and the second
                // check alone decides the outcome, so a verification that records nothing ends in
                // the generic failure toast.
                if (!SecurityHelper.isSkuPurchased(activity, productId)) {
                    withContext(Dispatchers.IO) {
                        activity.verifyPurchase(accepted.purchase)
                    }
                }
                if (SecurityHelper.isSkuPurchased(activity, productId)) {
                    activity.showToast(activity.getString(R.string.store_purchase_success))
                    activity.applyTheme(product)
                } else {
                    activity.showToast(activity.getString(R.string.store_purchase_failed, activity.getString(R.string.error_generic)))
                }
            } else if (accepted is BillingHelper.Purchase.Failed) {
                activity.showToast(activity.getString(R.string.store_purchase_failed, accepted.message))
            }
        } finally {
            activity.billing = null
        }
    }
}
