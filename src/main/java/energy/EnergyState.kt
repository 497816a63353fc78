/*
 * Two supply states, of which only the pending one carries data: a start date already formatted as
 * text.
 */
package energy

/**
 * Supply state of an energy contract as the product picker shows it: supplying now, or pending
 * until its formatted [Pending.startDate] (in its cool-down or waiting to supply).
 */
sealed class EnergyState {
    data object Active : EnergyState()

    data class Pending(val startDate: String) : EnergyState()
}
