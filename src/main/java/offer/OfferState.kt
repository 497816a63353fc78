package offer

import nl.fennotec.app.presentation.renewal.energy.model.EnergyRenewalOfferUIModel

/** The energy renewal offer a tariffs screen shows, handed to its view model when it is created. */
data class OfferState(val offer: EnergyRenewalOfferUIModel)
