/*
 * Shows one content page as a Material bottom sheet dialog drawn in Compose. The page id travels
 * in the fragment arguments set by Factory.newInstance. The lazily read id is passed to Koin to
 * build the BankSelectionViewModel. The Compose tree observes that view model's page LiveData and
 * hands it, with a MarkyMarkFactory renderer, to ContentPageBottomSheetContent. onResume lowers
 * the sheet's collapsed height, but only for one page id.
 */
package nl.fennotec.app.generic.content.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.core.os.bundleOf
import app.content.ui.BankSelectionViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import compose.createComposeView
import nl.fennotec.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.MarkyMarkFactory

class ContentPageBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Koin resolves the view model with the page id as its parameter, and a missing argument
     * becomes an empty string rather than null.
     */
    val viewModel: BankSelectionViewModel by viewModel {
        parametersOf(
            pageId.orEmpty()
        )
    }

    /**
     * Read on first use, so arguments must already be set when the view model or onResume first
     * touches it; it is null when the fragment was built without Factory.
     */
    private val pageId: String? by lazy {
        arguments?.getString(PAGE_ID_EXTRA_KEY)
    }

    override fun getTheme(): Int = R.style.ContentPageBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        // The cast assumes the composition's context is the host Activity, which MarkyMarkFactory
        // needs; any other Context throws a ClassCastException.
        val hostActivity = LocalContext.current as Activity

        val markyMark = MarkyMarkFactory.create(activity = hostActivity)
        val page = viewModel.page.observeAsState()
        // Lets the Compose content scroll in step with the bottom sheet's drag behaviour, wired
        // into the Scaffold through nestedScroll.
        val nestedScrollInterop = rememberNestedScrollInteropConnection()

        Scaffold(
            modifier = Modifier.nestedScroll(nestedScrollInterop),
            scaffoldState = rememberScaffoldState(),
            backgroundColor = Color.Unspecified,
        ) { paddingValues: PaddingValues ->
            ContentPageBottomSheetContent(markyMark, this@ContentPageBottomSheetFragment, page)(paddingValues, currentComposer, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the energy_insight_information page gets a custom peek height, and every other page
        // keeps the dialog's default.
        if (pageId == "energy_insight_information") {
            (dialog as? BottomSheetDialog)?.apply {
                // Converts 200 dp to pixels; at a density of 2.75 this gives 550 px, truncated by
                // toInt.
                val height = (200 * requireContext().resources.displayMetrics.density).toInt()
                behavior.peekHeight = height
            }
        }
    }

    object Factory {

        @JvmStatic
        fun newInstance(pageId: String): ContentPageBottomSheetFragment {
            return ContentPageBottomSheetFragment().apply {
                arguments = bundleOf(
                    PAGE_ID_EXTRA_KEY to pageId
                )
            }
        }
    }

    companion object {

        private const val PAGE_ID_EXTRA_KEY = "PAGE_ID_EXTRA_KEY"

        /** The request code the navigators read before showing this sheet. */
        const val DEFAULT_CODE = 0
    }
}
