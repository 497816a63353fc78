/*
 * Turns responses from the energy, mobile and all-in-one APIs into domain renewal offers and
 * availability states, and passes stored offer dates through to RenewalStorage. Each fetched offer
 * copies externalReference and isCustom from the response's renewal block, and the submit methods
 * send those values back unchanged. Call submitEnergyRenewal or submitAllInOneRenewal only with an
 * offer built by the matching fetch method. Availability is chosen by product type, and the mobile
 * check is gated behind a feature toggle.
 */
package nl.fennotec.app.data.renewal

import api.AllInOneApi
import app.energy2.EnergyApi
import kotlinx.coroutines.flow.Flow
import api2.MobileApi
import nl.fennotec.app.data.renewal.RenewalCostsCalculator.costsForFuel
import nl.fennotec.app.data.renewal.storage.RenewalStorage
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.domain.generic.MoneyConverter
import nl.fennotec.app.domain.product.model.AllInOneProduct
import nl.fennotec.app.domain.product.model.EnergyProduct
import nl.fennotec.app.domain.product.model.MobileProduct
import nl.fennotec.app.domain.renewal.model.AllInOneRenewalOffer
import nl.fennotec.app.domain.renewal.model.EnergyRenewalOffer
import offers.Offer
import org.joda.time.DateTime
import app.domain.feedback.Product
import renewals.RenewalRepository

internal class RemoteRenewalRepository(
    private val featureFlags: FeatureToggles,
    private val renewalStorage: RenewalStorage,
    private val energyApi: EnergyApi,
    private val mobileApi: MobileApi,
    private val allInOneApi: AllInOneApi
) : RenewalRepository {

    override fun saveOfferDate(product: Product, time: DateTime) {
        renewalStorage.save(product, time)
    }

    /**
     * Returns RenewalStorage's dismissed date-time stream for the product; it may emit null.
     */
    override fun observeOfferDate(product: Product): Flow<DateTime?> {
        return renewalStorage.observeDismissedDateTime(product)
    }

    override suspend fun fetchEnergyOffers(product: Product): List<EnergyRenewalOffer> {
        // Energy calls always use productId, while the all-in-one calls prefer
        // customerProductNumber.
        val contractId = product.identifier.productId
        val response = energyApi.getOfferDetails(contractId)

        // An offer whose duration is missing or unrecognised is dropped through the offer label;
        // for example "ThreeYear" lowercases to "threeyear" and maps to YEAR_3, but "twoyear"
        // removes the offer. For savings and cashback, a value that rounds to 0 becomes null, just
        // like an absent value.
        return response.offers.mapNotNull offer@{ offerResponse ->
            EnergyRenewalOffer(
                proposition = offerResponse.proposition,
                externalReference = response.renewal.externalReference, // equal for all offers
                isCustom = response.renewal.isCustomOffer, // equal for all offers
                contractDuration = offerResponse.contractDuration?.lowercase()
                    ?.let { rawDuration ->
                        when (rawDuration) {
                            "oneyear" -> EnergyRenewalOffer.ContractDuration.YEAR_1
                            "threeyear" -> EnergyRenewalOffer.ContractDuration.YEAR_3
                            "fiveyear" -> EnergyRenewalOffer.ContractDuration.YEAR_5
                            else -> null
                        }
                    } ?: return@offer null,
                monthlyAmount = MoneyConverter.roundToMinorUnits(offerResponse.monthlyAmountRawTotal.amountGross),
                totalSaved = offerResponse.savedAmount?.let(MoneyConverter::roundToMinorUnits)?.takeIf { it != 0L },
                costsGas = offerResponse.costsForFuel("gas"),
                costsElectricity = offerResponse.costsForFuel("electricity"),
                cashback = offerResponse.totalCashback?.amountGross?.let(MoneyConverter::roundToMinorUnits)?.takeIf { it != 0L },
                yearlyAmountIncludingCashback = MoneyConverter.roundToMinorUnits(offerResponse.yearlyAmountIncludingCashback.amountGross)
            )
        }
    }

    /**
     * Sends back the three values kept from fetchEnergyOffers; the remaining fields of the offer
     * are not used here.
     */
    override suspend fun submitEnergyRenewal(offer: EnergyRenewalOffer) {
        energyApi.updateRenewalOffer(
            propositionId = offer.proposition,
            externalReference = offer.externalReference,
            isCustomOffer = offer.isCustom,
        )
    }

    /**
     * Each branch calls only the API for its product type.
     */
    override suspend fun fetchActiveRenewalOfferAvailability(product: Product): Offer = when (product) {
        is EnergyProduct -> {
            val response = energyApi.getOfferAvailability(product.identifier.productId)
            val offer = response.data

            // A custom offer with no endDate does not fail; it falls through to the hasActiveOffer
            // check and can still come back as StandardOffer.
            if (offer.isCustomOffer && offer.endDate != null) {
                Offer.CustomOffer(endDate = offer.endDate)
            } else if (offer.hasActiveOffer) {
                Offer.StandardOffer
            } else {
                Offer.NotAvailable
            }
        }
        is AllInOneProduct -> {
            // This id fallback matches fetchAllInOneOffers, so availability and offers are looked
            // up under the same contract id.
            val response = allInOneApi.getOfferAvailability(product.identifier.customerProductNumber ?: product.identifier.productId)

            if (response.data.hasActiveOffer) {
                Offer.StandardOffer
            } else {
                Offer.NotAvailable
            }
        }
        is MobileProduct -> {
            // When the toggle is off, no network call is made and the result is NotAvailable.
            if (featureFlags.isMobileRenewalEnabled()) {
                val ovuResponse = mobileApi.getOfferAvailability(product.identifier.productId)

                if (ovuResponse.data.hasActiveOffer) {
                    Offer.StandardOffer
                } else {
                    Offer.NotAvailable
                }
            } else {
                Offer.NotAvailable
            }
        }
    }

    override suspend fun fetchAllInOneOffers(product: Product): List<AllInOneRenewalOffer> {
        // This id is also stored as serviceAccountId, and submitAllInOneRenewal later sends it to
        // the API.
        val contractId = product.identifier.customerProductNumber ?: product.identifier.productId
        val response = allInOneApi.getOffer(contractId)

        // Offers without a propositionId are skipped. Unlike the energy mapping, optional amounts
        // keep a rounded 0 instead of turning it into null, and absent parts stay null.
        return response.offers.mapNotNull { offer ->
            AllInOneRenewalOffer(
                id = offer.propositionId ?: return@mapNotNull null,
                externalReference = response.renewal.externalReference,
                isCustom = response.renewal.isCustomOffer,
                serviceAccountId = contractId,
                contractDurationMonths = offer.contractDuration,
                combiDiscountCents = offer.combinedDiscount?.amountGross?.let(MoneyConverter::roundToMinorUnits),
                discountCents = offer.discount?.amount?.amountGross?.let(MoneyConverter::roundToMinorUnits),
                discountDurationMonths = offer.discount?.duration,
                maximumDownloadSpeed = offer.dsl?.maxDownloadSpeed,
                totalMonthlyCostsCents = MoneyConverter.roundToMinorUnits(offer.totalMonthlyCosts.amountGross),
                dslMonthlyCostsCents = offer.dsl?.monthlyCosts?.amountGross?.let(MoneyConverter::roundToMinorUnits),
                voipMonthlyCostsCents = offer.voipMonthlyCosts?.amountGross?.let(MoneyConverter::roundToMinorUnits),
                tvMonthlyCostsCents = offer.tvMonthlyCosts?.amountGross?.let(MoneyConverter::roundToMinorUnits)
            )
        }
    }

    /**
     * serviceAccountId is the contract id chosen in fetchAllInOneOffers, not a value taken from
     * the offer response.
     */
    override suspend fun submitAllInOneRenewal(offer: AllInOneRenewalOffer) {
        allInOneApi.createRenewalOffer(
            propositionId = offer.id,
            externalReference = offer.externalReference,
            isCustomOffer = offer.isCustom,
            serviceAccountId = offer.serviceAccountId
        )
    }
}
