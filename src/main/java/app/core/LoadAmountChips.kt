package app.core

import android.view.View
import com.google.android.material.chip.Chip
import ir.zalleria.keyboard.R
import ir.zalleria.keyboard.ui.SupportActivity
import kotlinx.coroutines.CoroutineScope
import java.text.NumberFormat
import java.util.Locale

/**
 * Fills the support screen from the app's support values: a card shows only when its value is set,
 * the "none" text only when no card is left. The Zibal card gets one chip per amount (in toman), each
 * opening the Zibal page for that amount; PayPal opens its page and USDT copies the wallet address.
 */
class LoadAmountChips(private val activity: SupportActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val zibalUrl = activity.getString(R.string.support_zibal_url)
        val paypalId = activity.getString(R.string.support_paypal_id)
        val usdtAddress = activity.getString(R.string.support_usdt_address)
        // Chip labels show each amount in Persian-locale number formatting.
        val format = NumberFormat.getInstance(Locale("fa"))
        for (amount in activity.resources.getStringArray(R.array.support_amounts)) {
            val chip = Chip(activity)
            // toLong throws on anything that is not a plain integer, so every support_amounts
            // entry must be digits only.
            chip.text = activity.getString(R.string.support_amount, format.format(amount.toLong()))
            // The amount is appended to the URL as written in the array, not as formatted. For
            // example, "50000" gives zibalUrl + "50000".
            chip.setOnClickListener { activity.openUrl(zibalUrl + amount) }
            // Each run adds new chips, so running it twice on one screen duplicates them.
            activity.amountChips.addView(chip)
        }
        activity.paypalCard.setOnClickListener(SupportLinkClickListener(activity, paypalId))
        activity.usdtCard.setOnClickListener(SupportLinkClickListener(activity, usdtAddress, 0))
        // An empty value hides its card. The click listeners above are set either way.
        activity.zibalCard.visibility = if (zibalUrl.isEmpty()) View.GONE else View.VISIBLE
        activity.paypalCard.visibility = if (paypalId.isEmpty()) View.GONE else View.VISIBLE
        activity.usdtCard.visibility = if (usdtAddress.isEmpty()) View.GONE else View.VISIBLE
        val none = zibalUrl.isEmpty() && paypalId.isEmpty() && usdtAddress.isEmpty()
        activity.noneText.visibility = if (none) View.VISIBLE else View.GONE
    }
}
