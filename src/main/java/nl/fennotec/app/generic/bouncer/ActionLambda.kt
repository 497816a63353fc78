/*
 * Runs one of three actions picked by id on the wrapped provider: calling it as an optional
 * function, a long-press haptic, or MonthlyAmountManagerViewModel.runAction.
 */
package nl.fennotec.app.generic.bouncer

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.MonthlyAmountManagerViewModel

class ActionLambda(
    private val id: Int,
    private val provider: Any?,
) : Function0<Any> {

    override fun invoke(): Any {
        return when (id) {
            0 -> {
                // A null provider is allowed here: nothing runs, yet Unit is still returned.
                val action = provider as Function0<*>?
                action?.invoke()
                Unit
            }

            1 -> {
                val haptic = provider as HapticFeedback
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                Unit
            }

            else -> MonthlyAmountManagerViewModel.runAction(provider as MonthlyAmountManagerViewModel)
        }
    }
}
