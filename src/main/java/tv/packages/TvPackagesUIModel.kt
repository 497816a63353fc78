/*
 * Holds TV packages as display rows, each keeping its domain TvPackage with name, price, optional
 * image and state flags.
 */
package tv.packages

import collections.BankItemList
import nl.fennotec.app.domain.product.allinone.model.tv.TvPackage

data class TvPackagesUIModel(
    val items: BankItemList<Item>,
) {
    data class Item(
        val model: TvPackage,
        val name: String,
        val price: String,
        val imageUrl: String?,
        val loading: Boolean,
        val enabled: Boolean,
        val isPendingRemoval: Boolean,
    )
}
