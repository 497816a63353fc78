/*
 * Bound one-argument function that forwards a chosen time range item to
 * EnergyInsightViewModel.onTimeRangeChange on the model given at construction.
 */
package nl.fennotec.app.dashboard.energy.insight

import kotlin.jvm.internal.FunctionReferenceImpl
import nl.fennotec.app.presentation.dashboard.energy.insight.EnergyInsightViewModel

internal class OnTimeRangeChange(model: EnergyInsightViewModel) : FunctionReferenceImpl(1, model, EnergyInsightViewModel::class.java, "onTimeRangeChange", "onTimeRangeChange(Lnl/fennotec/app/presentation/dashboard/energy/model/insight/RangeItemUIModel;)V", 0), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The argument must be a RangeItemUIModel; a different type or null throws before the
        // model is called.
        val p = p1 as nl.fennotec.app.presentation.dashboard.energy.`model`.insight.RangeItemUIModel
        val emitter = this.receiver as EnergyInsightViewModel
        emitter.onTimeRangeChange(p)
        return Unit
    }
}
