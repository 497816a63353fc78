/*
 * Function0 that picks its action by kind. With 0 it starts GreenEnergyForecasterActivity from the
 * captured DebugActivity. With 1 it works on the captured InvoiceListViewModel. Any other kind
 * invokes captured as a no-argument function; a wrong captured type fails the cast.
 */
package debug

import android.content.Intent
import androidx.compose.runtime.r1_2
import nl.fennotec.app.dashboard.energy.forecaster.GreenEnergyForecasterActivity
import nl.fennotec.app.debug.DebugActivity
import nl.fennotec.app.presentation.more.invoice.InvoiceListViewModel

class SwitchActionLambda(
    val kind: Int,
    val captured: Any,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> (captured as DebugActivity).run {
                startActivity(Intent(this, GreenEnergyForecasterActivity::class.java))
            }
            1 -> (captured as InvoiceListViewModel).run {
                // fetchInvoices runs before invoiceListState is read, and the result of r1_2.c
                // becomes the return value.
                fetchInvoices()
                r1_2.c(invoiceListState)
            }
            else -> run {
                (captured as () -> Unit)()
            }
        }
}
