package nl.fennotec.app.presentation.dashboard.header

import nl.fennotec.app.domain.crosssell.model.CrossSellAddressOffer
import nl.fennotec.app.domain.renewal.model.RenewalOffer

/**
 * One-off navigation requests emitted by the header, each carrying the offer or URL the
 * destination needs.
 */
sealed class HeaderAction {
    class OpenCrossSell(val offer: CrossSellAddressOffer) : HeaderAction()
    class OpenEnergyRenewal(val offer: RenewalOffer.Energy) : HeaderAction()
    class OpenAllInOneRenewal(val offer: RenewalOffer.AllInOne) : HeaderAction()
    class OpenUrl(val url: String) : HeaderAction()
}
