/*
 * One invoice: its id, the product it belongs to, its name, and its amount in cents.
 */
package app.invoice

data class Invoice(
    val id: String,
    val productId: String,
    val amountCents: Long,
    val name: String,
)
