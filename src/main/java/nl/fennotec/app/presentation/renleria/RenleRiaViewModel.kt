/*
 * Exposes the observer's flow as a StateFlow tied to the view model's scope.
 */
package nl.fennotec.app.presentation.renleria

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import nl.fennotec.app.domain.contactperson.ObserveRenleRia

/**
 * Tells screens whether the signed-in person is under aid (has the RenleRia product role); false
 * until the contact person is known.
 */
class RenleRiaViewModel(
    contactPersonObserver: ObserveRenleRia,
) : ViewModel() {
    /**
     * Eagerly starts collecting at construction and keeps collecting until the view model is
     * cleared, so the value is current even before anyone observes; false holds until the first
     * emission.
     */
    val state: StateFlow<Boolean> =
        contactPersonObserver().stateIn(viewModelScope, SharingStarted.Eagerly, false)
}
