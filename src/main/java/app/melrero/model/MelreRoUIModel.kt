/*
 * Holds the price cap screen state: optional gas and electricity items, a nullable cap state, the
 * date range and the mandate and savings flags. The computed aliases only forward to constructor
 * fields. Because this is a data class, equals, copy and componentN cover just the ten constructor
 * properties and not the aliases.
 */
package app.melrero.model

import nl.fennotec.app.domain.product.energy.model.melrero.MelreRoState
import nl.fennotec.app.presentation.dashboard.energy.model.melrero.Type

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
) {
    // The names the price cap screen (MelreRoScreenKt) reads these by.
    val gas get() = gasMelreRo
    val electricity get() = energyMelreRo
    val melreRoState get() = state
    val melreRoToggle get() = initialSelectedType
    val hasMandate get() = dailyReadingsMandateGranted
    /**
     * Yields the mandate-loading flag, a Boolean, not a measurement.
     */
    val iconHeight get() = dailyReadingsMandateIsLoading
    val footnote get() = lastActualUsageDate
    val showByDayMonthButton get() = monthlySavingsInfoVisible
}
