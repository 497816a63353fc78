package nl.fennotec.app.presentation.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalsanix.utility.utils.android.extensions.launchCatching
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import nl.fennotec.app.domain.product.ObserveActiveProductChange

class DashboardNavigationViewModel(
    private val observeActiveProductChange: ObserveActiveProductChange
) : ViewModel() {

    val activeProductState = MutableStateFlow(false)
    /**
     * Lazy so a single collector feeds the state however often it is read.
     */
    val activeProductFlow: Lazy<StateFlow<Boolean>> = lazy { observeActiveProduct() }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeActiveProduct(): StateFlow<Boolean> {
        viewModelScope.launchCatching(null) {
            // The first triple holds the active products at start; each later one is a change of
            // an active product, which sets the flag.
            observeActiveProductChange.observe()
                .drop(1)
                .collect { activeProductState.value = true }
        }
        // Starts as false until the first product change arrives, and stays false if observation
        // fails.
        return activeProductState
    }

}
