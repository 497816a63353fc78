/*
 * Carries the optional credit amount that the extra-credit screen is opened with.
 */
package nl.fennotec.app.presentation.dashboard.mobile.extracredit

data class BuyExtraCreditArg(
    val amount: String?
)
