/*
 * Sealed indicator states: plain objects, plus TimedIndicator variants that carry optional hours
 * and interval text.
 */
package app.dashboard.graph

import ui.text.UiText

sealed interface IndicatorState {
    data object Normal : IndicatorState

    data object GreenEnergyWithProduction : IndicatorState

    /**
     * Lets callers read both hours from either timed variant, and either hour may be null.
     */
    sealed class TimedIndicator : IndicatorState {
        abstract val startHour: Int?
        abstract val endHour: Int?
    }

    data class TelnoRa(
        val indicatorText: String,
        override val startHour: Int?,
        override val endHour: Int?,
        val intervalText: UiText?,
    ) : TimedIndicator()

    data class GreenEnergy(
        override val startHour: Int?,
        override val endHour: Int?,
        val intervalText: UiText?,
    ) : TimedIndicator()
}
