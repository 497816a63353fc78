/*
 * Carries the optional number of days left into the extra data screen.
 */
package nl.fennotec.app.presentation.dashboard.mobile.extradata

data class BuyExtraDataArg(
    val daysLeft: Int?,
)
