/*
 * Shows the invoice list screen in a Compose view and serves as the InvoiceView that its Koin view
 * model drives. The view model's commands are observed for the view's lifetime. They turn into
 * opening a PDF file, handing a string to k_2.s with the activity, or closing the screen through
 * back navigation.
 */
package nl.fennotec.app.more.invoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.k_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.fragment.app.Fragment
import nl.fennotec.app.presentation.more.invoice.InvoiceListViewModel
import nl.fennotec.app.presentation.more.invoice.InvoiceView
import nl.fennotec.app.dashboard.energy.melrero.MelreRoDependencyProvider
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import app.pdf.PdfOpener
import compose.ComposeHelpers
import java.io.File

class InvoiceListFragment :
    Fragment(),
    InvoiceView,
    KoinComponent {
    /**
     * Koin resolves the view model with parameters built from ViewModelParameters(0, this).
     */
    private val viewModel: InvoiceListViewModel by viewModel(parameters = ViewModelParameters(0, this))
    /**
     * MelreRoDependencyProvider(1, this) is the lazy initializer, so it runs on the first call to
     * showInvoiceFile.
     */
    private val fileOpener by lazy(MelreRoDependencyProvider(1, this))

    /**
     * The lazily created opener is cast to PdfOpener; any other type throws ClassCastException
     * here.
     */
    override fun showInvoiceFile(fileLocation: File) {
        (fileOpener as PdfOpener).openPdf(fileLocation)
    }

    override fun showMessage(url: String) {
        // Does nothing while the fragment is detached and activity is null.
        activity?.let { k_2.s(it, url) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeHelpers.composeView(
        this,
        composableLambdaInstance(
            348013284,
            true,
            { composer: Composer, changed: Int ->
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    InvoiceListScreen(viewModel, composer, 8)
                }
            },
        ),
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoping to viewLifecycleOwner stops delivery once the view is destroyed, so commands
        // never reach the fragment without a view; the fragment itself is the observer.
        viewModel.viewCommands.observe(viewLifecycleOwner, this)
    }

    override fun close() {
        // Goes through the activity's back dispatcher, so closing takes the same path as a system
        // back press; it does nothing when detached.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
