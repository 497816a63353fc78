/*
 * Bound zero-argument function reference that forwards each call to openDeeplink on the captured
 * InvoiceListViewModel.
 */
package nl.fennotec.app.more.invoice

import kotlin.jvm.internal.FunctionReferenceImpl
import nl.fennotec.app.presentation.more.invoice.InvoiceListViewModel

internal class `OpenDeeplinkReference`(receiver: InvoiceListViewModel) :
    FunctionReferenceImpl(0, receiver, InvoiceListViewModel::class.java, "openDeeplink", "openDeeplink()V", 0),
    kotlin.jvm.functions.Function0<Any?> {
    /**
     * The bound receiver is cast back to the view model before the call.
     */
    override fun invoke() {
        (receiver as InvoiceListViewModel).openDeeplink()
    }
}
