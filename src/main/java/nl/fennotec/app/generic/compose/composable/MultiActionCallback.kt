/*
 * When invoked, runs one of three actions on a stored target: it flips a Boolean holder, sets a
 * view's stroke width, or builds a value from an activity's intent extra.
 */
package nl.fennotec.app.generic.compose.composable

import nl.fennotec.app.domain.renewal.model.RenewalOffer
import nl.fennotec.app.generic.widget.PulsingCircleView
import nl.fennotec.app.renewal.energy.EnergyRenewalActivity

// Runs one of several small actions on [target], chosen by [kind].
class MultiActionCallback(private val kind: Int, private val target: Any?) : Function0<Any?> {
    /**
     * Kinds 0 and 1 return Unit, and any other kind returns p9.a_2.p's result. The casts throw if
     * target is not an EnergyRenewalActivity or the ADDRESS_OFFER_KEY extra is missing or of
     * another type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val isExpanded = target as androidx.compose.runtime.f1_2<Boolean>
            // Writes back the negation of isExpandedValue's result.
            isExpanded.value = !isExpandedValue(isExpanded)
            Unit
        }
        1 -> {
            val view = target as PulsingCircleView
            // The stroke width is a tenth of the larger side, so width 200 and height 120 give
            // 20.0.
            view.strokeWidth = (maxOf(view.width, view.height) / 10f)
            Unit
        }
        else -> p9.a_2.p(
            (target as EnergyRenewalActivity).intent.getSerializableExtra(
                "ADDRESS_OFFER_KEY",
            ) as RenewalOffer.Energy,
        )
    }
}
