package nl.fennotec.app.dashboard.energy.melrero

import androidx.fragment.app.Fragment
import androidx.fragment.app.q0
import invoicelist.InvoiceListEventHandler
import nl.fennotec.app.more.invoice.InvoiceListFragment

/**
 * kind 0 requires a MelreRoFragment; every other kind requires an InvoiceListFragment, otherwise
 * the cast throws.
 */
class MelreRoDependencyProvider(val kind: Int, val fragment: Fragment) : () -> Any {

  override operator fun invoke(): Any =
    when (kind) {
      0 -> MelreRoNavigator(fragment as MelreRoFragment)
      else -> {
        val invoiceListFragment: Fragment = fragment as InvoiceListFragment
        InvoiceListEventHandler(invoiceListFragment.q0())
      }
    }
}
