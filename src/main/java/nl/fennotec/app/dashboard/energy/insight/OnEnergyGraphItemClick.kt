/*
 * Bound one-argument function that passes a tapped graph item to
 * EnergyInsightViewModel.onEnergyGraphItemClick on the model given at construction.
 */
package nl.fennotec.app.dashboard.energy.insight

import kotlin.jvm.internal.FunctionReferenceImpl
import nl.fennotec.app.presentation.dashboard.energy.insight.EnergyInsightViewModel

internal class OnEnergyGraphItemClick(model: EnergyInsightViewModel) : FunctionReferenceImpl(1, model, EnergyInsightViewModel::class.java, "onEnergyGraphItemClick", "onEnergyGraphItemClick(Lnl/fennotec/app/presentation/dashboard/energy/model/insight/EnergyItemUIModel;)V", 0), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The argument must be an EnergyItemUIModel; a different type or null throws here, so the
        // model is never called with it.
        val p = p1 as nl.fennotec.app.presentation.dashboard.energy.`model`.insight.EnergyItemUIModel
        val emitter = this.receiver as EnergyInsightViewModel
        emitter.onEnergyGraphItemClick(p)
        // Unit is returned because the referenced method is void.
        return Unit
    }
}
