/*
 * A no-argument function object that returns a value picked from its receiver by an integer kind.
 * Only kind 3 is handled, and any other kind throws IllegalArgumentException when invoked.
 */
package nl.fennotec.app.dashboard.energy.costs

import androidx.compose.runtime.r1_2
import nl.fennotec.app.presentation.dashboard.energy.usage.EnergyUsageDetailsViewModel

/**
 * The state that an energy detail view model hands out lazily, chosen by kind: 3 is the usage
 * details' loading state, read-only.
 */
class SwitchLambda(
    val kind: Int,
    val receiver: Any,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            // For kind 3 the receiver must be an EnergyUsageDetailsViewModel, or the cast throws
            // ClassCastException.
            3 -> r1_2.c((receiver as EnergyUsageDetailsViewModel).isLoading)
            else -> throw IllegalArgumentException("No lazy state of kind $kind")
        }
}
