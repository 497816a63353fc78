/*
 * Binds EnergyInsightViewModel.onBackPressed as a no-argument function object whose call puts a
 * back navigation event on the bound model's queue.
 */
package nl.fennotec.app.dashboard.energy.insight

import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.BackNavigationEvent
import nl.fennotec.app.presentation.dashboard.energy.insight.EnergyInsightViewModel

internal class OnBackPressed(model: EnergyInsightViewModel) : FunctionReferenceImpl(0, model, EnergyInsightViewModel::class.java, "onBackPressed", "onBackPressed()V", 0), Function0<Any?> {
    override fun invoke(): Any? {
        val emitter = this.receiver as EnergyInsightViewModel
        // Each call builds a new BackNavigationEvent with argument 1 and returns Unit.
        emitter.eventQueue.send(BackNavigationEvent(1))
        return Unit
    }
}
