/*
 * Lists each step the renewal flow can ask the screen to take: open an energy or all-in-one offer,
 * the dynamic tariff details for a date, a URL or a downloaded file, or close.
 */
package app.overview

import nl.fennotec.app.domain.renewal.model.RenewalOffer
import java.io.File
import org.joda.time.LocalDate

sealed interface RenewalAction {
    data class OpenEnergyRenewal(val offer: RenewalOffer.Energy) : RenewalAction
    data class OpenAllInOneRenewal(val offer: RenewalOffer.AllInOne) : RenewalAction
    data class OpenDynamicTariffDetails(val date: LocalDate) : RenewalAction
    data class OpenUrl(val url: String) : RenewalAction
    data class OpenDownload(val fileLocation: File) : RenewalAction
    /**
     * A singleton, since closing carries no data.
     */
    data object Close : RenewalAction
}
