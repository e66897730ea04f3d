/*
 * Verifies a direct-store purchase by posting the device id, package, SKU and token, plus any
 * optional order id, purchase data and signature, to the verify endpoint on IO. The returned
 * payload and signature then go to DeviceIdProvider.verifyLicense with the same device id.
 */
package app.core

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ir.zalleria.keyboard.ui.ThemeStoreActivity
import org.json.JSONObject

private suspend fun purchaseVerifyCoroutine(context: Context, purchase: PurchaseData): LicenseResult? {
    val deviceId = DeviceIdProvider.getDeviceId(context)
    val body = JSONObject().apply {
        put("device_id", deviceId)
        put("store", "direct")
        put("package", context.packageName)
        put("sku", purchase.sku)
        put("purchase_token", purchase.token)
        // Optional fields are left out of the body when null rather than being sent as null.
        purchase.orderId?.let { put("order_id", it) }
        purchase.data?.let { put("purchase_data", it) }
        purchase.sig?.let { put("purchase_sig", it) }
    }
    val response = withContext(Dispatchers.IO) {
        ApiRequest("/api/v1/verify.php", body)
    } as JSONObject? ?: return null
    // A missing response or one without ok set to true yields null, so the caller gets no licence.
    if (!response.optBoolean("ok", false)) return null
    val payload = response.optString("payload", "")
    val signature = response.optString("signature", "")
    // The device id that went into the request is handed to the licence check as well.
    return DeviceIdProvider.verifyLicense(context, payload, signature, deviceId)
}

/** Verifies a purchase with the server; a licence that verifies is stored (PurchaseFlowTask). */
internal suspend fun ThemeStoreActivity.verifyPurchase(purchase: PurchaseData): LicenseResult? =
    purchaseVerifyCoroutine(this, purchase)
