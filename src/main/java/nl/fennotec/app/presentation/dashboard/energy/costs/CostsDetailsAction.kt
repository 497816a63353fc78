/*
 * Actions the costs details screen can receive: opening a content page bottom sheet, or opening
 * TelnoRa details.
 */
package nl.fennotec.app.presentation.dashboard.energy.costs

interface CostsDetailsAction {
    data class OpenContentPageBottomSheet(val pageId: String = "costs_details_faq") : CostsDetailsAction

    data class OpenTelnoRaDetails(val hasProduction: Boolean?) : CostsDetailsAction
}
