/*
 * Binds onConsumptionEstimationClick as a no-argument function object; calling it does not run
 * that method but posts an event to the bound model's queue instead.
 */
package nl.fennotec.app.dashboard.energy.insight

import kotlin.jvm.internal.FunctionReferenceImpl
import nl.fennotec.app.presentation.dashboard.energy.insight.ConsumptionEstimationClickEvent
import nl.fennotec.app.presentation.dashboard.energy.insight.EnergyInsightViewModel

internal class OnConsumptionEstimationClick(model: EnergyInsightViewModel) : FunctionReferenceImpl(0, model, EnergyInsightViewModel::class.java, "onConsumptionEstimationClick", "onConsumptionEstimationClick()V", 0), Function0<Any?> {
    override fun invoke(): Any? {
        val emitter = this.receiver as EnergyInsightViewModel
        // A fresh event is built on every call, so repeated taps queue separate events.
        emitter.eventQueue.send(ConsumptionEstimationClickEvent())
        return Unit
    }
}
