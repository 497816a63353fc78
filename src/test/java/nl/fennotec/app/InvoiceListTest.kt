/*
 * A Robolectric test that gets InvoiceListViewModel from Koin for energy invoices and collects its
 * state until a Success arrives. It then asks the view model to download the last invoice. A
 * FragmentActivity hosts the view-command observer, whose showInvoiceFile records the file and
 * hands it to PdfOpener. The test then checks the file and the chooser intent started on the
 * application. Both the collection and the observer are set up before their waits, because the
 * results only arrive through them.
 */
package nl.fennotec.app

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.invoice.list.InvoiceListArgs
import app.invoice.list.InvoicesOverviewUiModel
import app.pdf.PdfOpener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.presentation.more.invoice.InvoiceListViewModel
import nl.fennotec.app.presentation.more.invoice.InvoiceView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import state.ComparisonState
import java.io.File

/**
 * The invoices of the energy contract from the stand-in, and one of them downloaded: its PDF is
 * saved and opened in a PDF viewer, as the invoice list's view does it.
 */
@RunWith(RobolectricTestRunner::class)
class InvoiceListTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StubBackend.start()

        @JvmStatic
        @AfterClass
        fun stopBackend() = StubBackend.stop()
    }

    @After
    fun tearDown() = resetAppProcess()

    @Test
    fun theEnergyInvoicesAreListedAndOneOpensAsPdf() {
        logInAtStubBackend()
        val viewModel = GlobalContext.get().get<InvoiceListViewModel> { parametersOf(InvoiceListArgs(ProductType.Energy)) }
        // collected off the main thread: the invoice flows hand on through the main looper, which the test runs
        var invoices: InvoicesOverviewUiModel? = null
        CoroutineScope(Dispatchers.IO).launch {
            // Only Success states are kept; any other state leaves invoices null, so the wait goes
            // on.
            viewModel.invoiceListStateResult.collect { if (it is ComparisonState.Success) invoices = it.data }
        }
        idleMainUntil { invoices != null }
        assertEquals(
            listOf("Termijnfactuur november 2026", "Termijnfactuur oktober 2026", "Jaarnota 2025"),
            invoices!!.invoices.map { it.invoiceName },
        )
        // The formatted amount has a no-break space after the euro sign, which is replaced so the
        // expected text can use a plain space.
        assertEquals("€ 292,00", invoices!!.invoices.first().amount.format().replace('\u00a0', ' '))

        // the list's view opens the downloaded file
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var opened: File? = null
        // Acts as the invoice list's view: only showInvoiceFile does anything. It records the file
        // and opens it the way the list's view does.
        viewModel.viewCommands.observe(host, object : InvoiceView {
            override fun close() = Unit
            override fun showMessage(str: String) = Unit
            override fun showInvoiceFile(file: File) {
                opened = file
                PdfOpener(host).openPdf(file)
            }
        })
        // The last invoice in the list is the annual bill, so the saved file name is checked for
        // that prefix below.
        viewModel.onDownloadInvoiceClicked(invoices!!.invoices.last())
        idleMainUntil { opened != null }
        assertTrue(opened!!.name.startsWith("Jaarnota-900102"))
        // Every PDF file starts with the %PDF header, so this checks that the saved bytes are a
        // PDF and not some other response body.
        assertTrue(opened!!.readText().startsWith("%PDF"))
        // The chooser is read from the application's shadow, where this test expects PdfOpener's
        // start to be recorded.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the VIEW intent in EXTRA_INTENT, and that intent's type marks the file
        // as a PDF for the viewer apps offered.
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
    }
}
