/*
 * Drives the logout flow through UI events. A click asks for confirmation and passes
 * onLogoutConfirmed as the callback. Confirming logs the account out, then signals completion.
 */
package nl.fennotec.app.presentation.more

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nl.fennotec.app.domain.account.logout
import app.event.EventHolder
import app.di3.EventSource
import app.di3.UiEventHandler
import nl.fennotec.app.domain.account.AccountSyncer

class MoreViewModel(
    private val accountSession: AccountSyncer,
    eventSource: EventSource,
) : ViewModel() {

    private val mutableEvents = EventHolder<UiEventHandler>()
    val events = mutableEvents

    init {
        // The event source starts once, when the view model is created.
        eventSource.start()
    }

    fun onLogoutClicked() {
        mutableEvents.dispatchEvent { showLogoutConfirmation(this@MoreViewModel::onLogoutConfirmed) }
    }

    private fun onLogoutConfirmed() {
        viewModelScope.launch {
            accountSession.logout()
            // This is dispatched only after logout returns, inside viewModelScope.
            mutableEvents.dispatchEvent { onLogoutCompleted() }
        }
    }
}
