/*
 * Polls the payment server for one checkout authority until it is paid, fails or five minutes
 * pass. A paid reply is then turned into a stored licence through DeviceIdProvider. Failures come
 * back as PaymentResult messages read from the application context. The class also loads
 * EmojiCompat metadata on one short-lived background thread.
 */
package app.core

import android.app.Activity
import android.content.Context
import androidx.emoji2.text.EmojiCompat
import ir.zalleria.keyboard.R
import ir.zalleria.keyboard.ui.ThemeStoreActivity
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@Suppress("DEPRECATION")
internal class PaymentHandler : PaymentSource, EmojiCompat.MetadataRepoLoader {
    val appContext: Context

    // Kind 1 keeps only the application context.
    constructor(context: Context, kind: Int) {
        appContext = if (kind != 1) context else context.applicationContext
    }

    internal constructor(activity: ThemeStoreActivity) {
        appContext = activity.applicationContext
    }

    suspend fun verifyPayment(activity: Activity, authority: String, sku: String): PurchaseInfo {
        // The deadline is 300,000 ms, five minutes, counted from the start of the call.
        val deadline = System.currentTimeMillis() + 300_000L
        if (System.currentTimeMillis() >= deadline) {
            return PaymentResult(getString(R.string.billing_error_timeout))
        }

        // Every poll, the first included, is preceded by a 3 s wait, so about 100 polls fit before
        // the deadline.
        delay(3000L)

        var status = run {
            val request = org.json.JSONObject()
            request.put("authority", authority)
            withContext(Dispatchers.IO) {
                ApiRequest("/api/v1/pay/status.php", request)
            }
        }

        var payload = ""
        var signature = ""
        var paid = false

        while (true) {
            val json = status
            // A null reply, such as one from a failed request, is not an error here, and the loop
            // just polls again.
            if (json != null) {
                if (!json.optBoolean("ok", false)) {
                    val err = json.optString("error", "")
                    // The server's own error text is used first, and a blank one falls back to the
                    // generic failure string.
                    return PaymentResult(
                        err.ifBlank { getString(R.string.billing_error_payment_failed) }
                    )
                }

                val payStatus = json.optString("status", "")
                if (payStatus == "canceled" || payStatus == "failed") {
                    return PaymentResult(getString(R.string.billing_error_payment_failed))
                }

                // Payload and signature are taken only from a reply that says paid.
                if (json.optBoolean("paid", false)) {
                    payload = json.optString("payload", "")
                    signature = json.optString("signature", "")
                    paid = true
                }
            }

            if (paid) {
                break
            }

            // This is checked only after an unpaid poll, so a paid reply is accepted even if it
            // arrives past the deadline.
            if (System.currentTimeMillis() >= deadline) {
                return PaymentResult(getString(R.string.billing_error_timeout))
            }

            delay(3000L)

            status = run {
                val retry = org.json.JSONObject()
                retry.put("authority", authority)
                withContext(Dispatchers.IO) {
                    ApiRequest("/api/v1/pay/status.php", retry)
                }
            }
        }

        val deviceId = DeviceIdProvider.getDeviceId(activity)
        // This stores the licence when the signature checks out. A bad signature leaves the
        // purchase unconfirmed even though the server said paid.
        val entitlement = DeviceIdProvider.verifyLicense(activity, payload, signature, deviceId)

        return if (entitlement != null) {
            PaymentSuccess(PurchaseData(sku, authority, authority))
        } else {
            PaymentResult(getString(R.string.billing_error_invalid_signature))
        }
    }
    override fun load(extras: EmojiCompat.MetadataRepoLoaderCallback) {
        val threadFactory = NamedThreadFactory("EmojiCompatInitializer")

        // The pool has no core threads and at most one thread, kept 15 s when idle. Because the
        // queue is unbounded, tasks wait for that single thread instead of starting more.
        val threadPoolExecutor = ThreadPoolExecutor(
            0,
            1,
            15L,
            TimeUnit.SECONDS,
            LinkedBlockingDeque(),
            threadFactory
        )
        threadPoolExecutor.allowCoreThreadTimeOut(true)

        threadPoolExecutor.execute(MetadataLoadTask(this, extras, threadPoolExecutor, 0))
    }
    /** The SKUs this device owns, from the stored licence (refreshed when missing or stale); empty when none verifies. */
    suspend fun loadSkus(): List<PurchaseData> = LoadSkusTask(this).loadSkus()

    fun getString(id: Int): String {
        return appContext.getString(id)
    }

    /** getString under the name the checkout calls it by. */
    fun getString3(id: Int): String = getString(id)
}
