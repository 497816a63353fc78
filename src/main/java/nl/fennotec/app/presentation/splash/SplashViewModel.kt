/*
 * Decides where the app goes after the splash screen: landing, onboarding or main. The first read
 * of navigationState starts the routing. Routing fetches the remote config, then posts one action
 * to navigationEvents based on login state, the onboarding toggle and onboarding progress. A
 * logged-in user first has the contact person synchronized and only then gets OpenMain. A failed
 * sync ends in UiState.Error on errorState, and fetchRemoteConfig runs the whole routing again.
 */
package nl.fennotec.app.presentation.splash

import androidx.compose.animation.core.t0_2
import androidx.compose.foundation.lazy.f_2
import androidx.compose.runtime.s1_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalsanix.utility.utils.android.extensions.launchJob
import com.jalsanix.utility.utils.android.extensions.launchJobWithContext
import hr.RemoteConfigFetcher
import kotlinx.coroutines.CoroutineExceptionHandler
import nl.fennotec.app.domain.account.AccountRemoteSource
import nl.fennotec.app.domain.contactperson.SynchronizeContactPerson
import settings.EnergyConfig
import nu.EventLiveData
import uistate.UiState
import rp.RemoteConfigProvider
import tx.Logger
import xp.OnboardingStatus

class SplashViewModel(
    private val onboardingStatus: OnboardingStatus,
    private val featureToggles: EnergyConfig,
    private val accountRepository: AccountRemoteSource,
    private val synchronizeContactPerson: SynchronizeContactPerson,
    private val remoteConfigFetcher: RemoteConfigFetcher,
    private val remoteConfig: RemoteConfigProvider,
) : ViewModel() {
    /**
     * Stays false until a fetch succeeds and the provider reports ready; a later fetch that throws
     * leaves the last value in place.
     */
    private val remoteConfigReady = MutableLiveData(false)
    val remoteConfigReadyState = remoteConfigReady as LiveData<Boolean>

    val isLoading = MutableLiveData(false)
    val navigationEvents = EventLiveData<SplashNavigationAction>()

    /**
     * The lazy block runs once, so routing starts only on the first read; later reads reuse the
     * same LiveData.
     */
    val navigationState by lazy {
        startNavigation()
        // Passes the destination on only while isLoading is true
        t0_2.b(isLoading, navigationEvents) { loading: Boolean, destination: SplashNavigationAction ->
            destination.takeIf { loading }
        } as LiveData<SplashNavigationAction?>
    }

    private val mutableErrorState = MutableLiveData<UiState>()
    val errorState = mutableErrorState as LiveData<UiState>

    /**
     * Attached only to the contact-person sync launch, so only a failure there reaches errorState.
     */
    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        Logger.logException(throwable)
        mutableErrorState.value = UiState.Error
    }

    /**
     * Called when the splash video has played far enough; from then on a chosen destination is
     * passed on to navigationState.
     */
    fun setPlaybackFinished() {
        isLoading.value = true
    }

    /** Retry from the error view: fetches the remote config again and redoes the routing. */
    fun fetchRemoteConfig() {
        startNavigation()
    }

    private fun startNavigation() {
        s1_2.k(this).launchJob {
            // A failed fetch is only logged; the routing below still runs.
            try {
                remoteConfigFetcher.fetch()
                remoteConfigReady.value = remoteConfig.isReady()
            } catch (throwable: Exception) {
                Logger.logError(throwable, "Failed to sync remote config")
            }

            // Login is checked first, so a logged-in user goes to main whatever the onboarding
            // toggle says.
            if (accountRepository.api.isLoggedIn()) {
                syncContactPerson()
            } else if (featureToggles.isOnboardingEnabled.not()) {
                navigationEvents.value = SplashNavigationAction.OpenLanding
            } else {
                // Example: with the toggle on, unfinished onboarding gives OpenOnboarding and
                // finished onboarding gives OpenLanding.
                val isCompleted = onboardingStatus.isOnboardingComplete()
                navigationEvents.value = if (isCompleted) {
                    SplashNavigationAction.OpenLanding
                } else {
                    SplashNavigationAction.OpenOnboarding
                }
            }
        }
    }

    private fun syncContactPerson() {
        f_2.e(s1_2.k(this).coroutineContext)

        s1_2.k(this).launchJobWithContext(errorHandler) {
            synchronizeContactPerson()
            // Posted only after the sync returns; if the sync throws, no destination is posted.
            navigationEvents.value = SplashNavigationAction.OpenMain
        }
    }

    companion object {
        /** The navigation state (started on first read), as compiled code reads it with the view model as argument. */
        fun combineNavigation(model: SplashViewModel) = model.navigationState
    }
}
