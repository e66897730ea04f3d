package app.core

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.emoji2.text.EmojiCompat
import ir.zalleria.keyboard.R
import ir.zalleria.keyboard.ui.ThemeStoreActivity
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor

/** A purchase to verify with the server: the sku, the payment's token and order id, and the store's data and signature. */
data class PurchaseData(
    val sku: String,
    val token: String,
    val orderId: String?,
    val data: String? = null,
    val sig: String? = null,
)

/** The end of a checkout: paid and verified, or a message saying why not. */
sealed class PurchaseInfo

/**
 * The message is shown as it stands, as the reason the checkout failed.
 */
class PaymentResult(val message: String) : PurchaseInfo()

class PaymentSuccess(val purchase: PurchaseData) : PurchaseInfo()

/** The checkout's payment client: PaymentHandler. */
internal typealias BillingManager = PaymentHandler

/** The direct payment client (PaymentHandler). */
internal interface PaymentSource

/**
 * Buys a theme through the app's direct payment: the checkout creates the payment on the server,
 * opens its page in the browser and waits for the server to report it paid.
 */
class BillingHelper(private val activity: ThemeStoreActivity) {
    /**
     * Each helper has one payment client, built on the store activity.
     */
    private val payments = PaymentHandler(activity)

    sealed class Purchase {
        class Success(val purchase: PurchaseData) : Purchase()
        class Failed(val message: String) : Purchase()
    }

    /** The payment is made for this device: false when it has no id. */
    suspend fun connect(): Boolean = DeviceIdProvider.getDeviceId(activity).isNotBlank()

    /**
     * The activity parameter shadows the helper's own, and the checkout runs against the one
     * passed in.
     */
    suspend fun purchase(activity: Activity, productId: String): Purchase =
        when (val result = checkout(activity, payments, productId)) {
            is PaymentSuccess -> Purchase.Success(result.purchase)
            is PaymentResult -> Purchase.Failed(result.message)
            // checkout gives null when it ends with no verdict, and that becomes the generic error
            // message.
            null -> Purchase.Failed(activity.getString(R.string.error_generic))
        }
}

/** Opens the payment page in the browser; false when no app opens it. */
internal fun openPaymentPage(activity: Activity, billing: BillingManager, url: String): Boolean = try {
    // Any app that handles a VIEW intent for the URL may open it. When none does, startActivity
    // throws ActivityNotFoundException.
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    true
} catch (e: ActivityNotFoundException) {
    false
}

/** Stand-in for emoji2's private thread factory: low-priority threads under one name. */
internal class NamedThreadFactory(private val name: String) : ThreadFactory {
    /**
     * Every thread gets the same name. MIN_PRIORITY is 1, so these threads yield to threads of
     * normal priority.
     */
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, name).apply { priority = Thread.MIN_PRIORITY }
}

/**
 * Stand-in for emoji2's private loading task, which PaymentHandler carries by an R8 merge. Nothing
 * in the app loads emoji metadata through PaymentHandler, so it reports that none loads and ends
 * the executor.
 */
internal class MetadataLoadTask(
    private val loader: PaymentHandler,
    private val callback: EmojiCompat.MetadataRepoLoaderCallback,
    private val executor: ThreadPoolExecutor,
    private val kind: Int,
) : Runnable {
    override fun run() {
        try {
            // Failure is reported at once, so a caller waiting on the callback is not left
            // waiting.
            callback.onFailed(IllegalStateException("No emoji metadata loads through the payment client"))
        } finally {
            // This is in finally so the executor shuts down even if onFailed throws.
            executor.shutdown()
        }
    }
}
