package app.tariff.gas

import nl.fennotec.app.domain.product.allinone.model.voip.VoipPackage

data class VoipSubscriptionDetails(
    val basicCostsCents: Long?,
    val bundleCostsCents: Long?,
    val otherCostsCents: Long?,
    val mainPackage: VoipPackage?,
    val packages: List<VoipPackage>?
) {

    /**
     * Get a list of [VoipPackage] without the [mainPackage], or null.
     */
    val packagesExcludingMain: ArrayList<VoipPackage>?
        get() = packages?.filterNotTo(arrayListOf()) { voipPackage -> voipPackage.id == mainPackage?.id }
}
