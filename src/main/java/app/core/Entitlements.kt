/*
 * Holds the SKUs granted to a device, with issue and expiry times.
 */
package app.core

data class Entitlements(
    val device_id: String = "",
    val skus: List<String> = emptyList(),
    val issued_at: Long = 0,
    val expires_at: Long = 0
) {
    fun has(sku: String): Boolean =
        skus.contains(sku)
}
