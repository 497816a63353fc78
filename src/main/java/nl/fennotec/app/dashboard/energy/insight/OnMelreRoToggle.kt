package nl.fennotec.app.dashboard.energy.insight

import kotlin.jvm.internal.FunctionReferenceImpl
import nl.fennotec.app.presentation.dashboard.energy.insight.EnergyInsightViewModel

/**
 * Bound reference of arity one to onMelreRoToggle; the argument must be a boxed Boolean.
 */
internal class OnMelreRoToggle(model: EnergyInsightViewModel) : FunctionReferenceImpl(1, model, EnergyInsightViewModel::class.java, "onMelreRoToggle", "onMelreRoToggle(Z)V", 0), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Unboxing a null or non-Boolean value throws here.
        val p = p1 as Boolean
        val emitter = this.receiver as EnergyInsightViewModel
        emitter.onMelreRoToggle(p)
        return Unit
    }
}
