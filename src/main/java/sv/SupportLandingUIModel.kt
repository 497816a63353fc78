/*
 * Groups support landing items into energy, all-in-one and mobile lists, each of which may be
 * null.
 */
package sv

import nl.fennotec.app.presentation.support.landing.model.SupportLandingItem

data class SupportLandingUIModel(
    val energyItems: List<SupportLandingItem>?,
    val allInOneItems: List<SupportLandingItem>?,
    val mobileItems: List<SupportLandingItem>?,
)
