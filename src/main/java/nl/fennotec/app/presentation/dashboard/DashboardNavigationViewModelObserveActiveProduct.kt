/*
 * Extension that marks the dashboard's active product state whenever the active product changes.
 */
package nl.fennotec.app.presentation.dashboard

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal fun DashboardNavigationViewModel.observeActiveProduct() {
    viewModelScope.launch {
        activeProductObserver.observeActiveProductChange().collectLatest {
            // Only ever sets true; nothing here resets it.
            activeProductState.value = true
        }
    }
}
