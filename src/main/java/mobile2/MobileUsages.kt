/*
 * Combines days until a new bundle with optional data, cellular and credit details.
 */
package mobile2

data class MobileUsages(
    val daysUntilNewBundle: Int,
    val data: MobileBundle?,
    val cellular: MobileBundle?,
    val credit: MobileCreditDetails?,
)
