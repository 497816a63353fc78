/*
 * Binds onInsightInformationClicked as a no-argument function object; each call posts a new event
 * to the bound model's queue rather than running that method.
 */
package nl.fennotec.app.dashboard.energy.insight

import kotlin.jvm.internal.FunctionReferenceImpl
import nl.fennotec.app.presentation.dashboard.energy.insight.EnergyInsightViewModel
import nl.fennotec.app.presentation.dashboard.energy.insight.InsightInformationClickEvent

internal class OnInsightInformationClicked(model: EnergyInsightViewModel) : FunctionReferenceImpl(0, model, EnergyInsightViewModel::class.java, "onInsightInformationClicked", "onInsightInformationClicked()V", 0), Function0<Any?> {
    override fun invoke(): Any? {
        val emitter = this.receiver as EnergyInsightViewModel
        // A new event object is created per call, so every tap is queued separately.
        emitter.eventQueue.send(InsightInformationClickEvent())
        return Unit
    }
}
