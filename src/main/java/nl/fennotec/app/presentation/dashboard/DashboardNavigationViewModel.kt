package nl.fennotec.app.presentation.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalsanix.utility.utils.android.extensions.launchCatching
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import nl.fennotec.app.domain.product.ObserveActiveProductChange
import nl.fennotec.app.domain.product.Product

class DashboardNavigationViewModel(
    private val observeActiveProductChange: ObserveActiveProductChange
) : ViewModel() {

    private val activeProductState = MutableStateFlow(false)
    /**
     * Lazy so a single collector feeds the state however often it is read.
     */
    val activeProductFlow: Lazy<StateFlow<Boolean>> = lazy { observeActiveProduct() }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeActiveProduct(): StateFlow<Boolean> {
        viewModelScope.launchCatching(null) {
            // True only when the initial active product is mobile or all-in-one; mapLatest drops
            // stale mappings.
            observeActiveProductChange(Unit)
                .mapLatest { it.initial.type in listOf(Product.Type.MOBILE, Product.Type.ALL_IN_ONE) }
                .collect { activeProductState.value = it }
        }
        // Starts as false until the first product change arrives, and stays false if observation
        // fails.
        return activeProductState
    }

}
