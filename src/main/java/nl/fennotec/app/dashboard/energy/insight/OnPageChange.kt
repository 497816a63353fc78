/*
 * Bound one-argument function that hands a page's InsightTimeUnit, a domain-layer type, to
 * EnergyInsightViewModel.onPageChange.
 */
package nl.fennotec.app.dashboard.energy.insight

import kotlin.jvm.internal.FunctionReferenceImpl
import nl.fennotec.app.presentation.dashboard.energy.insight.EnergyInsightViewModel

internal class OnPageChange(model: EnergyInsightViewModel) : FunctionReferenceImpl(1, model, EnergyInsightViewModel::class.java, "onPageChange", "onPageChange(Lnl/fennotec/app/domain/product/energy/model/InsightTimeUnit;)V", 0), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Any argument that is not an InsightTimeUnit, null included, throws before the model is
        // reached.
        val p = p1 as nl.fennotec.app.domain.product.energy.model.InsightTimeUnit
        val emitter = this.receiver as EnergyInsightViewModel
        emitter.onPageChange(p)
        return Unit
    }
}
