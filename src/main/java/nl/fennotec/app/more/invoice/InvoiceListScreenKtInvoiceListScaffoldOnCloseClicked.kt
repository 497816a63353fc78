/*
 * Bound zero-argument function reference that forwards each call to onCloseClicked on the
 * InvoiceListViewModel it was built with.
 */
package nl.fennotec.app.more.invoice

import kotlin.jvm.internal.FunctionReferenceImpl
import nl.fennotec.app.presentation.more.invoice.InvoiceListViewModel

internal class `InvoiceListScreenKtInvoiceListScaffoldOnCloseClicked`(receiver: InvoiceListViewModel) :
    FunctionReferenceImpl(0, receiver, InvoiceListViewModel::class.java, "onCloseClicked", "onCloseClicked()V", 0),
    kotlin.jvm.functions.Function0<Any?> {
    /**
     * The bound receiver is cast back to InvoiceListViewModel before the call.
     */
    override fun invoke() {
        (receiver as InvoiceListViewModel).onCloseClicked()
    }
}
