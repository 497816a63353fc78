package nl.fennotec.app.presentation.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import xp.OnboardingPreferences
import app.event.EventHolder

class OnboardingViewModel(
    val preferences: OnboardingPreferences,
) : ViewModel() {
    /** Emits one-off onboarding events. */
    val eventChannel = EventHolder<OnboardingView>()
    /**
     * Read-only view of the same holder that the screen should observe.
     */
    val events: EventHolder<OnboardingView> = eventChannel

    /**
     * Stores that onboarding has been seen and emits the finish event.
     */
    fun onAllPagesShown() {
        viewModelScope.launch {
            // The flag is stored before the event is posted, so the next screen already sees
            // onboarding as shown.
            preferences.storage.setOnboardingShown()
            eventChannel.invokeWithValue { OnboardingFinishAction().invoke(it) }
        }
    }

    /**
     * Stores that onboarding has been seen and emits the skip event.
     */
    fun onSkipClicked() {
        viewModelScope.launch {
            preferences.storage.setOnboardingShown()
            eventChannel.invokeWithValue { OnboardingSkipAction().invoke(it) }
        }
    }
}
