/*
 * Turns the SKUs of the cached licence into purchase records, each with an empty token and no
 * second id, or gives an empty list when CachedResultLoadJob yields nothing.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadSkusTask(
    private val owner: PaymentHandler,
) {
    suspend fun loadSkus(): List<PurchaseData> {
        val appContext = owner.appContext
        val cached = withContext(Dispatchers.IO) {
            CachedResultLoadJob(appContext).run()
        }
        if (cached == null) {
            return emptyList()
        }

        val ids: Iterable<String> = cached.skus
        // The list is presized to the exact count when it is known, else to 10.
        val result = ArrayList<PurchaseData>(if (ids is Collection<*>) ids.size else 10)
        for (id in ids) {
            result.add(PurchaseData(id, "", null))
        }
        return result
    }
}
