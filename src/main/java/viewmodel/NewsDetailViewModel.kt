/*
 * Holds one news item for the detail screen, converted once into its UI model.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import uimodel.NewsDetailUiModel

/** Shows the news item the screen was opened with. */
class NewsDetailViewModel(
    parameters: NewsDetailParameters,
) : ViewModel() {
    /**
     * The value is set only here, so collectors always see this single value.
     */
    private val newsDetailState = MutableStateFlow(NewsDetailUiModel(parameters.details))

    val newsDetail: StateFlow<NewsDetailUiModel> = newsDetailState.asStateFlow()
}
