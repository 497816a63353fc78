package nl.fennotec.app.presentation.dashboard.header

import nl.fennotec.app.domain.crosssell.model.CrossSellAddressOffer
import nl.fennotec.app.domain.renewal.model.RenewalOffer

/**
 * One-off navigation requests emitted by the header, each carrying the offer or URL the
 * destination needs.
 *
 * Actions the dashboard header emits; each carries the data the handler needs, so renewal actions
 * take the specific offer subtype.
 */
sealed class HeaderAction {
    data class OpenCrossSell(val offer: CrossSellAddressOffer) : HeaderAction()
    data class OpenEnergyRenewal(val offer: RenewalOffer.Energy) : HeaderAction()
    data class OpenAllInOneRenewal(val offer: RenewalOffer.AllInOne) : HeaderAction()
    data class OpenUrl(val url: String) : HeaderAction()
}
