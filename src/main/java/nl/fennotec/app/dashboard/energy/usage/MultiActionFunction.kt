/*
 * A function object whose behaviour is picked by kind. Kind 0 adds start padding to a Modifier and
 * kind 1 reads a gross tax-reduction amount. Any other kind triggers a UiEventHandler. Passing the
 * wrong type of p for a kind throws ClassCastException.
 */
package nl.fennotec.app.dashboard.energy.usage

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import compose.Dimens
import app.energy3.EnergyRenewalQuoteResponse
import app.di3.UiEventHandler

// One function object whose behaviour is selected by kind
class MultiActionFunction(
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? =
        when (kind) {
                0 -> (p as Modifier).padding(start = Dimens.startPadding)
                // Gives null when taxReduction is absent.
                1 -> (p as EnergyRenewalQuoteResponse).taxReduction?.amountGross
                else -> {
                    (p as UiEventHandler).handleEvent()
                    // Unit is returned explicitly so the else branch still yields a value.
                    Unit
                }
            }
}
