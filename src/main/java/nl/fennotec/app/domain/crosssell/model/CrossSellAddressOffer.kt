package nl.fennotec.app.domain.crosssell.model

import nl.fennotec.app.domain.contactperson.model.Address
import nl.fennotec.app.domain.product.ProductType
import java.io.Serializable

/**
 * @param productType the [ProductType] that the address offer will link to
 * @param address an [Address] object that the offer is related to
 */
data class CrossSellAddressOffer(
    val productType: ProductType,
    val address: Address?,
) : Serializable
