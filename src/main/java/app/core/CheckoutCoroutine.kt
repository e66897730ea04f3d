/*
 * Starts a payment for one SKU: it posts the device id and SKU to the create endpoint on the IO
 * dispatcher, opens the returned payment page on the main dispatcher, then passes the authority to
 * BillingManager.verifyPayment. Each failure along the way returns a PaymentResult carrying a
 * localized message instead of throwing.
 */
package app.core

import android.app.Activity
import ir.zalleria.keyboard.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

private suspend fun checkoutCoroutine(activity: Activity, billing: BillingManager, sku: String): PurchaseInfo? {
    val deviceId = DeviceIdProvider.getDeviceId(activity)
    val body = JSONObject().apply {
        put("device_id", deviceId)
        put("sku", sku)
    }
    val response = withContext(Dispatchers.IO) {
        ApiRequest("/api/v1/pay/create.php", body)
    } as JSONObject? ?: return PaymentResult(billing.getString3(R.string.billing_error_create))
    // A response without ok set to true is a failure; the server's error text is used when it is
    // not blank, otherwise a generic gateway message.
    if (!response.optBoolean("ok", false)) {
        val fallbackError = response.optString("error", "")
        return PaymentResult(
            fallbackError.ifBlank { billing.getString3(R.string.billing_error_gateway_unavailable) }
        )
    }
    val url = response.optString("pay_url", "")
    val authority = response.optString("authority", "")
    // Both values are required: the URL to show the page and the authority to verify the payment
    // afterwards.
    if (url.isBlank() || authority.isBlank()) {
        return PaymentResult(billing.getString3(R.string.billing_error_invalid_response))
    }
    val opened = withContext(Dispatchers.Main) {
        openPaymentPage(activity, billing, url)
    } as Boolean
    // A false result from opening the page is reported as no browser being available.
    if (!opened) return PaymentResult(billing.getString3(R.string.billing_error_no_browser))
    return billing.verifyPayment(activity, authority, sku)
}

/** The checkout, for BillingHelper. */
internal suspend fun checkout(activity: Activity, billing: BillingManager, sku: String): PurchaseInfo? =
    checkoutCoroutine(activity, billing, sku)
