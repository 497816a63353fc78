/*
 * Bound one-argument function that forwards a tapped usage-cost item to
 * EnergyInsightViewModel.onCostItemClick on the model given at construction.
 */
package nl.fennotec.app.dashboard.energy.insight

import kotlin.jvm.internal.FunctionReferenceImpl
import nl.fennotec.app.presentation.dashboard.energy.insight.EnergyInsightViewModel

internal class OnCostItemClick(model: EnergyInsightViewModel) : FunctionReferenceImpl(1, model, EnergyInsightViewModel::class.java, "onCostItemClick", "onCostItemClick(Lnl/fennotec/app/presentation/dashboard/energy/model/insight/UsageCostsItemUIModel;)V", 0), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Only a UsageCostsItemUIModel is accepted; any other argument, null included, throws
        // before reaching the model.
        val p = p1 as nl.fennotec.app.presentation.dashboard.energy.`model`.insight.UsageCostsItemUIModel
        val emitter = this.receiver as EnergyInsightViewModel
        emitter.onCostItemClick(p)
        // Always yields Unit, as the referenced method returns void.
        return Unit
    }
}
