package voip.packages

import collections.BankItemList
import nl.fennotec.app.domain.product.allinone.model.voip.VoipPackage

/**
 * UI model of the Voip packages.
 *
 * @property packages The packages list.
 */
data class VoipPackagesUIModel(
    val packages: BankItemList<BundleCard>
) {

    /**
     * A model for one specific VoIP extra card.
     *
     * @property model The VoIP package model.
     * @property image The image.
     * @property name The name.
     * @property description The description.
     * @property price The price.
     * @property enabled Whether the card is enabled or not.
     * @property loading Whether the loading state is shown.
     * @property isPendingRemoval Whether the item is pending removal.
     */
    data class BundleCard(
        val model: VoipPackage,
        val name: String,
        val description: String,
        val image: String?,
        val price: String,
        val enabled: Boolean,
        val loading: Boolean,
        val isPendingRemoval: Boolean
    )
}
