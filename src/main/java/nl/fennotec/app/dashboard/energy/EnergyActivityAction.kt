/*
 * Wraps an activity and a numeric kind into a no-argument callback that performs the matching
 * activity action when invoked.
 */
package nl.fennotec.app.dashboard.energy

import androidx.activity.ComponentActivity

/**
 * An energy screen's action on its activity, chosen by [kind]: 1 goes back (the back press as the
 * system delivers it, so registered back callbacks still run).
 */
class EnergyActivityAction(
    val kind: Int,
    val activity: ComponentActivity,
) : () -> Unit {
    override fun invoke() {
        // An unknown kind is not rejected at construction; it throws only when invoked.
        when (kind) {
            1 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> throw IllegalArgumentException("No energy screen action of kind $kind")
        }
    }
}
