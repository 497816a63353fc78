/*
 * Hosts one content page in Compose and handles its quick links by opening a URL or pushing
 * another page. Factory stores the page id and the isFirstPage flag in the arguments, and the id
 * is handed to Koin for the view model. The view model's navigation LiveData is observed with this
 * fragment as the observer, so openQuickLink runs on each emitted link. Internal links replace
 * this fragment in the same container and join the back stack, so going back returns to the
 * previous page.
 */
package nl.fennotec.app.generic.content.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.openUrl
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.content.ui.BankSelectionViewModel
import com.jalsanix.generic.content.compose.presentation.ContentPageNavigationListener
import com.jalsanix.generic.content.compose.presentation.model.QuickLinkUIModel
import compose.createComposeView
import nl.fennotec.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ContentPageFragment : Fragment(), ContentPageNavigationListener {

    /**
     * False when arguments are absent. Pages pushed from internal links are always created with
     * false.
     */
    private val isFirstPage: Boolean by lazy {
        arguments?.getBoolean(IS_FIRST_PAGE_EXTRA_KEY) ?: false
    }

    private val viewModel: BankSelectionViewModel by viewModel {
        parametersOf(arguments?.getString(PAGE_ID_EXTRA_KEY).orEmpty())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        // The back button shows only on the first page. Closing goes through the activity's back
        // dispatcher, which pops a pushed page when one is on the back stack.
        ContentPage(
            viewModel = viewModel,
            showBackButton = isFirstPage,
            onCloseClick = {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so the observation stops with the view and starts again
        // when a popped page's view is recreated.
        viewModel.navigation.observe(viewLifecycleOwner, this)
    }

    override fun openQuickLink(link: QuickLinkUIModel) {
        // Custom links are ignored here.
        when (link) {
            is QuickLinkUIModel.CustomQuickLinkUIModel -> {
            }

            is QuickLinkUIModel.ExternalQuickLinkUIModel -> {
                context?.openUrl(link.url)
            }

            is QuickLinkUIModel.InternalQuickLinkUIModel -> {
                val pageId = link.pageId
                // Replaces into this fragment's own container id and names the back-stack entry
                // after the page id; the last two animations play when that entry is popped.
                parentFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                    )
                    .replace(
                        id,
                        Factory.newInstance(pageId, isFirstPage = false)
                    ).addToBackStack(pageId)
                    .commit()
            }
        }
    }

    object Factory {

        fun newInstance(pageId: String, isFirstPage: Boolean): ContentPageFragment {
            return ContentPageFragment().apply {
                arguments = bundleOf(
                    PAGE_ID_EXTRA_KEY to pageId,
                    IS_FIRST_PAGE_EXTRA_KEY to isFirstPage,
                )
            }
        }
    }

    companion object {
        private const val PAGE_ID_EXTRA_KEY = "PAGE_ID_EXTRA_KEY"
        private const val IS_FIRST_PAGE_EXTRA_KEY = "IS_FIRST_PAGE_EXTRA_KEY"
    }
}
