/*
 * dailyVolumes keeps only connections whose productType matches and treats null volumes as an
 * empty list.
 */
package energy.volume

import ff.b_2

data class EnergyConnection(
    @b_2("eanId") private val eanId: String?,
    @b_2("productType") val productType: String?,
    @b_2("volumes") val volumes: List<Volume>?,
)
