/*
 * Loads a monthly amount suggestion and exposes it with a Loading, Content or Error state.
 * fetchSuggestion sets Loading, fetches the suggestion and maps it through the AdviceInfo callback
 * into the suggestion flow, and only then sets Content. If anything in that block throws, the
 * error is logged and the state becomes Error.
 */
package nl.fennotec.app.presentation.dashboard.energy.monthlyamount.adviceinfo

import androidx.compose.runtime.r1_2
import androidx.compose.runtime.s1_2
import androidx.lifecycle.ViewModel
import app.advice.AdviceInformationUIModel
import com.jalsanix.utility.utils.android.extensions.launchCatching
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import nl.fennotec.app.domain.product.energy.FetchMonthlyAmountSuggestion
import nl.fennotec.app.more.invoice.InvoiceViewModelSupplier
import uistate.UiState

class AdviceInformationViewModel(
    private val fetchMonthlyAmountSuggestion: FetchMonthlyAmountSuggestion,
    private val suggestionCallback: AdviceInfo
) : ViewModel() {
    private val _uiStateFlow = MutableStateFlow<UiState>(UiState.Loading)
    val uiState = r1_2.c(_uiStateFlow)

    private val _suggestionFlow = MutableStateFlow<AdviceInformationUIModel?>(null)

    /**
     * Created only on first access, by InvoiceViewModelSupplier given 1 and this view model.
     */
    private val state by lazy(InvoiceViewModelSupplier(1, this))

    // The names the lazy state's supplier and the screen read: the suggestion and the state that
    // holds it, built (and the first fetch started) on the screen's first read.
    val suggestionFlow = r1_2.c(_suggestionFlow)
    @Suppress("UNCHECKED_CAST")
    val lazyState get() = state as MutableState<StateFlow<AdviceInformationUIModel?>>

    fun fetchSuggestion(isRefreshCall: Boolean) {
        launchCatching(s1_2.k(this), ::onSuggestionError) {
            _uiStateFlow.value = UiState.Loading
            val amountSuggestion = fetchMonthlyAmountSuggestion(isRefreshCall)
            // The suggestion is set before Content, so anything that waits for Content finds it
            // already set.
            _suggestionFlow.value = suggestionCallback.map(amountSuggestion)
            _uiStateFlow.value = UiState.Content
        }
    }

    private fun onSuggestionError(throwable: Throwable) {
        tx.a_2.a.d(throwable, "Failed to fetch the monthly amount suggestion.")
        _uiStateFlow.value = UiState.Error
    }
}
