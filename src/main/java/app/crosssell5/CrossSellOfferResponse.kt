/*
 * Turns one Gson-deserialized entry, holding an address and three per-product flag strings, into
 * domain cross-sell offers. buildOffers first checks that the address is complete. It then calls
 * toCrossSellOffer once for each flag equal to "CrossSell", so all offers from one entry share the
 * same address and differ only in product type.
 */
package app.crosssell5

import com.google.gson.annotations.SerializedName
import nl.fennotec.app.domain.contactperson.model.Address
import nl.fennotec.app.domain.crosssell.model.CrossSellAddressOffer
import nl.fennotec.app.domain.product.ProductType

data class CrossSellOfferResponse(
    @SerializedName("streetName") private val streetName: String?,
    @SerializedName("houseNumber") private val houseNumber: String?,
    @SerializedName("extension") private val extension: String?,
    @SerializedName("zipCode") private val zipCode: String?,
    @SerializedName("city") private val city: String?,
    @SerializedName("energy") private val energy: String?,
    @SerializedName("allInOne") private val allInOne: String?,
    @SerializedName("mobile") private val mobile: String?,
) {
    /**
     * Builds the address from the passed values but takes houseNumberExtension from this entry's
     * own extension field, which may be null. houseNumber is parsed with toInt, so text such as
     * "12a" throws NumberFormatException instead of producing an offer.
     */
    fun toCrossSellOffer(
        productType: ProductType,
        streetName: String,
        houseNumber: String,
        zipCode: String,
        city: String,
    ) =
        CrossSellAddressOffer(
            productType = productType,
            address =
                Address(
                    streetName = streetName,
                    houseNumber = houseNumber.toInt(),
                    houseNumberExtension = extension,
                    city = city,
                    zipCode = zipCode,
                ),
        )

    /**
     * Extension is not part of the completeness check, so a null extension still yields offers.
     */
    fun buildOffers(): List<CrossSellAddressOffer> {
        // if there is no address, there are no offers
        if (streetName == null || houseNumber == null || zipCode == null || city == null) {
            return emptyList()
        }
        return ArrayList<CrossSellAddressOffer>().apply {
            // Only the exact, case-sensitive value "CrossSell" counts; null or any other value
            // adds nothing. Offers come out in the fixed order Energy, Mobile, AllInOne: energy
            // and allInOne set to "CrossSell" with mobile null give [Energy, AllInOne].
            if (energy == "CrossSell") {
                add(
                    toCrossSellOffer(
                        productType = ProductType.Energy,
                        streetName = streetName!!,
                        houseNumber = houseNumber!!,
                        zipCode = zipCode!!,
                        city = city!!,
                    ),
                )
            }
            if (mobile == "CrossSell") {
                add(
                    toCrossSellOffer(
                        productType = ProductType.Mobile,
                        streetName = streetName!!,
                        houseNumber = houseNumber!!,
                        zipCode = zipCode!!,
                        city = city!!,
                    ),
                )
            }
            if (allInOne == "CrossSell") {
                add(
                    toCrossSellOffer(
                        productType = ProductType.AllInOne,
                        streetName = streetName!!,
                        houseNumber = houseNumber!!,
                        zipCode = zipCode!!,
                        city = city!!,
                    ),
                )
            }
        }
    }
}
