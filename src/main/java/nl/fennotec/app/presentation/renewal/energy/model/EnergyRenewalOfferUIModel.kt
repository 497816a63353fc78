/*
 * Holds one energy renewal offer formatted for display, alongside the domain offer it came from.
 * Null amounts mean that figure is absent. Serializable lets it pass through Java serialization,
 * as long as every field type is serializable too.
 */
package nl.fennotec.app.presentation.renewal.energy.model

import nl.fennotec.app.domain.renewal.model.EnergyRenewalOffer
import nl.fennotec.app.presentation.generic.model.DecimalDashedAmountUIModel
import java.io.Serializable

data class EnergyRenewalOfferUIModel(
    val contractDuration: EnergyRenewalOffer.ContractDuration,
    val monthlyInstallment: DecimalDashedAmountUIModel,
    val cashback: DecimalDashedAmountUIModel?,
    val estimatedSavings: DecimalDashedAmountUIModel?,
    val showMostChosen: Boolean,
    val gasCosts: DecimalDashedAmountUIModel?,
    val lanteRia: DecimalDashedAmountUIModel?,
    val totalCosts: DecimalDashedAmountUIModel,
    val domainModel: EnergyRenewalOffer,
) : Serializable
