/*
 * A Serializable TV subscription record holding optional cost parts in cents, its packages and
 * optional receiver info. The package views are recomputed from packages on each access, using
 * fixed ids from the companion.
 */
package nl.fennotec.app.domain.product.allinone.model.tv

import androidx.compose.animation.core.v0
import java.io.Serializable

data class TvSubscriptionDetails(
    val number: String,
    val pincode: String,
    val description: String?,
    val basicCostsCents: Long?,
    val extraCostsCents: Long?,
    val otherCostsCents: Long?,
    val packages: List<TvPackage>,
    val receiverInfo: TvReceiverInfo?,
) : Serializable {
    // Missing cost parts count as zero
    val totalCostsCents: Long?
        get() = v0.i((basicCostsCents ?: 0L) + (extraCostsCents ?: 0L) + (otherCostsCents ?: 0L))

    val filteredPackages: List<TvPackage>
        get() = packages.filterNot { it.id in PACKAGES_WE_SHOULD_FILTER }

    /**
     * Searches the unfiltered packages, so id "15" is found here even though filteredPackages
     * drops it.
     */
    fun findBaseTvPackage(): TvPackage? = packages.find { it.id == BASE_INTERNET_ID }

    companion object {
        private val PACKAGES_WE_SHOULD_FILTER = listOf("8", "15", "23", "53")

        private const val BASE_INTERNET_ID = "15"
    }
}
