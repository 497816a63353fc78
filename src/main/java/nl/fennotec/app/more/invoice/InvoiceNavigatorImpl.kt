/*
 * Carries out InvoiceView requests. It opens a PDF file through one PdfOpener built at
 * construction, hands a URL to openUrl with the host context, and closes by popping the back
 * stack.
 */
package nl.fennotec.app.more.invoice

import androidx.compose.foundation.openUrl
import androidx.navigation.NavController
import host.HostContext
import nl.fennotec.app.presentation.more.invoice.InvoiceView
import app.pdf.PdfOpener
import java.io.File

internal class InvoiceNavigatorImpl(
    private val navigator: NavController,
    private val activity: HostContext,
) : InvoiceView {
    private val fileSharer = PdfOpener(activity = activity)

    override fun showInvoiceFile(fileLocation: File) {
        fileSharer.openPdf(pdfFile = fileLocation)
    }

    override fun showMessage(url: String) {
        openUrl(
            hostContext = activity,
            url = url,
        )
    }

    override fun close() {
        // The boolean result is ignored, so an empty back stack leaves nothing to pop.
        navigator.popBackStack()
    }
}
