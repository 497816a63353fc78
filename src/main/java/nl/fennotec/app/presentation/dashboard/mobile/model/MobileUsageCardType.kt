/*
 * Two constants, one for each usage card on the mobile dashboard.
 */
package nl.fennotec.app.presentation.dashboard.mobile.model

/** The two usage cards of the mobile dashboard: mobile internet (data) and calling (minutes). */
enum class MobileUsageCardType {
    INTERNET,
    CELLULAR,
}
