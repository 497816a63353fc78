package nl.fennotec.app.presentation.dashboard.energy.monthlyamount.personaladvice

import androidx.compose.runtime.r1_2
import androidx.compose.runtime.s1_2
import androidx.lifecycle.ViewModel
import app.advice2.PersonalAdviceUiModel
import app.event.EventHolder
import com.jalsanix.utility.utils.android.extensions.launchCatching
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import nl.fennotec.app.dashboard.mobile.simcard.SimCardAction
import nl.fennotec.app.domain.product.energy.FetchMonthlyAmountSuggestion
import uistate.UiState

class PersonalAdviceViewModel(
    private val fetchMonthlyAmountSuggestion: FetchMonthlyAmountSuggestion,
    private val formatter: PersonalAdviceHolder
) : ViewModel() {
    private val pendingEvents = EventHolder<PersonalAdviceActions>()
    val eventStream = pendingEvents

    private val _uiStateFlow = MutableStateFlow<UiState>(UiState.Loading)
    val uiState = r1_2.c(_uiStateFlow)

    private val _suggestionFlow = MutableStateFlow<PersonalAdviceUiModel?>(null)

    /**
     * Built lazily, on first read only.
     */
    private val state by lazy(SimCardAction(2, this))

    // The names the screen, its click handlers and the lazy state read: the suggestion, its state,
    // retry, back and the cards' clicks (consumption: the insight; monthly amounts: the invoices).
    internal val suggestionFlow get() = _suggestionFlow
    // The screen reads it only once the state is Content, which is set after the suggestion.
    @Suppress("UNCHECKED_CAST")
    val lazyState get() = state as StateFlow<PersonalAdviceUiModel>
    fun retry() = fetchSuggestion(true)
    fun onRetryClicked() = retry()
    fun onBackClicked() = pendingEvents.send(PersonalAdviceCloseLambda())
    fun onCloseClicked() = onBackClicked()
    fun onConsumptionClicked() = pendingEvents.send(PersonalAdviceRetryLambda())
    fun onMonthlyAmountClicked() = pendingEvents.send(PersonalAdviceRefreshLambda())

    /**
     * The manual refresh flag is passed through unchanged to the fetch.
     */
    fun fetchSuggestion(isManualRefresh: Boolean) {
        s1_2.k(this).launchCatching(::onSuggestionError) {
            // Reset to Loading on every call so a retry after Error shows progress again.
            _uiStateFlow.value = UiState.Loading

            val amountSuggestion = fetchMonthlyAmountSuggestion(isManualRefresh)

            // The mapped model is published before Content, so observers never see Content without
            // this fetch's data.
            _suggestionFlow.value = formatter.map(amountSuggestion)

            _uiStateFlow.value = UiState.Content
        }
    }

    private fun onSuggestionError(throwable: Throwable) {
        tx.a_2.a.d(throwable, "Failed to fetch the monthly amount suggestion.")
        // On failure only the state becomes Error; the last suggestion is kept.
        _uiStateFlow.value = UiState.Error
    }
}
