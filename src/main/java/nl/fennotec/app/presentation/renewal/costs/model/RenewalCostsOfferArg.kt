/*
 * Wraps either an all-in-one or an energy renewal offer UI model in one sealed, serializable
 * argument type, so callers handle exactly these two cases.
 */
package nl.fennotec.app.presentation.renewal.costs.model

import java.io.Serializable
import nl.fennotec.app.presentation.renewal.allinone.model.AllInOneRenewalOfferUIModel
import nl.fennotec.app.presentation.renewal.energy.model.EnergyRenewalOfferUIModel

sealed class RenewalCostsOfferArg : Serializable {

    data class AllInOne(val offer: AllInOneRenewalOfferUIModel) : RenewalCostsOfferArg()

    data class Energy(val offer: EnergyRenewalOfferUIModel) : RenewalCostsOfferArg()
}
