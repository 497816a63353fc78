/*
 * Callback with four variants chosen by index: it runs a captured function, sends a back press
 * from the details activity, passes a captured string on, or refreshes a product-details model.
 */
package nl.fennotec.app.dashboard.energy

import androidx.activity.ComponentActivity
import androidx.compose.runtime.r1_2
import nl.fennotec.app.dashboard.energy.free.TelnoRaDetailsActivity
import nl.fennotec.app.presentation.more.product.ProductDetailsViewModel

// Several small callbacks share this class; [index] selects which one runs.
class EnergyDashboardRefreshAction(
    @JvmField val index: Int,
    @JvmField val captured: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                (captured as Function0<*>).invoke()
                Unit
            }
            1 -> {
                val activity: ComponentActivity = captured as TelnoRaDetailsActivity
                // The press goes through the dispatcher, so any enabled back callback handles it
                // first; if none is enabled, the activity's default back behavior runs.
                activity.onBackPressedDispatcher.onBackPressed()
                Unit
            }
            2 -> p9.a_2.p(captured as String)
            else -> {
                val model = captured as ProductDetailsViewModel
                model.refresh()
                r1_2.c(model.uiState)
            }
        }
    }
}
