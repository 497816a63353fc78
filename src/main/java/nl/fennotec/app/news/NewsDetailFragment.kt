/*
 * Shows one news item by creating a Koin-provided NewsDetailViewModel and hosting NewsDetailScreen
 * in a Compose view. The detail comes from the arguments bundle when NewsDetailActivity filled it,
 * and otherwise from the Navigation safe-args. Toolbar back presses are forwarded to the hosting
 * activity's back dispatcher.
 */
package nl.fennotec.app.news

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import compose.ComposeHelpers
import nl.fennotec.app.domain.news.model.NewsDetail
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewmodel.NewsDetailParameters
import viewmodel.NewsDetailViewModel

class NewsDetailFragment : Fragment() {

    // Prefer the detail passed in the arguments, fall back to the navigation arguments
    private val viewModel: NewsDetailViewModel by viewModel {
        // This parameter lambda runs only when the view model is first created, which happens on
        // its first access from the composition built in onCreateView.
        parametersOf(
            NewsDetailParameters(
                arguments?.let { bundle ->
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                            // On API 33 and above the typed reader is used, and a null result lets
                            // the elvis below fall through to the navigation arguments.
                            NewsDetailBundleReader.readNewsDetail(bundle) as NewsDetail?
                        }
                        else -> {
                            @Suppress("DEPRECATION")
                            bundle.getSerializable(ARG_NEWS_DETAIL_ITEM) as? NewsDetail
                        }
                    }
                }
                    ?: navArgsLazy.details,
            ),
        )
    }

    /**
     * This is lazy, so the navigation arguments are read only when the arguments bundle holds no
     * detail.
     */
    private val navArgsLazy by navArgs<NewsDetailFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeHelpers.createComposeView(
        fragment = this,
        content = {
            NewsDetailScreen(
                viewModel = viewModel,
                onBackPressed = {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                },
            )
        },
    )

    companion object {
        // The same key is read from the intent and written into the fragment arguments by
        // NewsDetailActivity.
        const val ARG_NEWS_DETAIL_ITEM = "NewsDetailKey"
    }
}
