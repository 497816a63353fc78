/*
 * Wraps one of three fixed actions as a no-argument function, chosen by an index and run against a
 * stored owner object.
 */
package nl.fennotec.app.generic.compose.composable.graph

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import nl.fennotec.app.presentation.dashboard.energy.melrero.MelreRoViewModel
import nl.fennotec.app.renewal.energy.EnergyRenewalActivity

/**
 * Expressies (lambdas)
 */
class LambdaAction(
    private val functionIndex: Int,
    private val owner: Any?
) : () -> Any? {

    /**
     * The owner must match the cast for its index, or the cast throws. Index 0 returns Unit after
     * a long-press haptic.
     */
    override operator fun invoke(): Any? = when (functionIndex) {
        0 -> {
            (owner as HapticFeedback).let { target ->
                target.performHapticFeedback(HapticFeedbackType.LongPress)
                Unit
            }
        }
        // Each call fetches first and then wraps the contentState read afterwards in a new mutable
        // state. Any index other than 0 or 1 returns the created controller.
        1 -> {
            (owner as MelreRoViewModel).let { target ->
                target.fetchMelreRo()
                mutableStateOf(target.contentState)
            }
        }
        else -> {
            EnergyRenewalActivity.createController(owner as EnergyRenewalActivity)
        }
    }
}
