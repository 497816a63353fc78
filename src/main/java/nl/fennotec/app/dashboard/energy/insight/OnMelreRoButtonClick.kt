package nl.fennotec.app.dashboard.energy.insight

import kotlin.jvm.internal.FunctionReferenceImpl
import nl.fennotec.app.presentation.dashboard.energy.insight.EnergyInsightViewModel
import nl.fennotec.app.presentation.dashboard.energy.insight.MelreRoClickEvent

/**
 * Bound reference to onMelreRoButtonClick; each invocation queues a fresh MelreRoClickEvent
 * instead of calling the model directly.
 */
internal class OnMelreRoButtonClick(model: EnergyInsightViewModel) : FunctionReferenceImpl(0, model, EnergyInsightViewModel::class.java, "onMelreRoButtonClick", "onMelreRoButtonClick()V", 0), Function0<Any?> {
    override fun invoke(): Any? {
        val emitter = this.receiver as EnergyInsightViewModel
        // A new event instance per click, so two clicks send two separate events.
        emitter.eventQueue.send(MelreRoClickEvent())
        return Unit
    }
}
