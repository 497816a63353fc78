/*
 * Bound no-argument function that calls EnergyInsightViewModel.onRetryClicked directly, unlike the
 * click wrappers here that post events.
 */
package nl.fennotec.app.dashboard.energy.insight

import kotlin.jvm.internal.FunctionReferenceImpl
import nl.fennotec.app.presentation.dashboard.energy.insight.EnergyInsightViewModel

internal class OnRetryClicked(model: EnergyInsightViewModel) : FunctionReferenceImpl(0, model, EnergyInsightViewModel::class.java, "onRetryClicked", "onRetryClicked()V", 0), Function0<Any?> {
    override fun invoke(): Any? {
        val emitter = this.receiver as EnergyInsightViewModel
        // The model's return is ignored and Unit returned.
        emitter.onRetryClicked()
        return Unit
    }
}
