/*
 * Bound one-argument function reference that forwards the clicked InvoiceUIModel to
 * onDownloadInvoiceClicked on the captured view model.
 */
package nl.fennotec.app.more.invoice

import kotlin.jvm.internal.FunctionReferenceImpl
import nl.fennotec.app.presentation.more.invoice.InvoiceListViewModel
import nl.fennotec.app.presentation.more.invoice.model.InvoiceUIModel

/**
 * The name and JVM signature given to FunctionReferenceImpl must match onDownloadInvoiceClicked,
 * because Kotlin reflection and reference equality read them.
 */
internal class `OnDownloadInvoiceClickedReference`(receiver: InvoiceListViewModel) :
    FunctionReferenceImpl(
        1,
        receiver,
        InvoiceListViewModel::class.java,
        "onDownloadInvoiceClicked",
        "onDownloadInvoiceClicked(Lnl/fennotec/app/presentation/more/invoice/model/InvoiceUIModel;)V",
        0,
    ),
    kotlin.jvm.functions.Function1<InvoiceUIModel, Any?> {
    override fun invoke(p1: InvoiceUIModel) {
        (receiver as InvoiceListViewModel).onDownloadInvoiceClicked(p1)
    }
}
