package app.melrero.model

import nl.fennotec.app.domain.product.energy.model.melrero.MelreRoState
import nl.fennotec.app.presentation.dashboard.energy.model.melrero.Type

/**
 * Either price cap item may be null when that energy type has no cap; dates stay preformatted
 * strings for display.
 */
data class MelreRoUIModel(
    val gasMelreRo: MelreRoItemUIModel?,
    val energyMelreRo: MelreRoItemUIModel?,
    val state: MelreRoState?,
    val startDate: String,
    val endDate: String,
    val lastActualUsageDate: String?,
    val initialSelectedType: Type?,
    val dailyReadingsMandateGranted: Boolean,
    val dailyReadingsMandateIsLoading: Boolean,
    val monthlySavingsInfoVisible: Boolean
)
