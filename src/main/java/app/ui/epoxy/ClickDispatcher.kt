/*
 * Routes a click by kind: 0 runs target as a no-argument function, and any other value casts
 * target to RenewalCostsActivity and calls its view model's onPurchaseClicked.
 */
package app.ui.epoxy

import android.view.View
import nl.fennotec.app.renewal.costs.RenewalCostsActivity

class ClickDispatcher(
    val kind: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as () -> Unit).invoke()
            }

            else -> {
                (target as RenewalCostsActivity).viewModel.onPurchaseClicked()
            }
        }
    }
}
