/*
 * Adapts EnergyInsightViewModel.onCategoryChange to an untyped one-argument function, so a caller
 * holding only Function1<Any?, Any?> can forward a category choice to the bound model.
 */
package nl.fennotec.app.dashboard.energy.insight

import kotlin.jvm.internal.FunctionReferenceImpl
import nl.fennotec.app.presentation.dashboard.energy.insight.EnergyInsightViewModel
import nl.fennotec.app.presentation.dashboard.energy.model.insight.EnergyInsightType

internal class OnCategoryChange(model: EnergyInsightViewModel) : FunctionReferenceImpl(1, model, EnergyInsightViewModel::class.java, "onCategoryChange", "onCategoryChange(Lnl/fennotec/app/presentation/dashboard/energy/model/insight/EnergyInsightType;)V", 0), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The argument must be an EnergyInsightType; anything else, null included, throws before
        // the model is called.
        val p = p1 as EnergyInsightType
        val emitter = this.receiver as EnergyInsightViewModel
        emitter.onCategoryChange(p)
        return Unit
    }
}
