/*
 * Both installer callbacks end in the same fetch, launched on a main-thread scope so the callback
 * returns at once. A failed fetch is logged as a warning and not rethrown. The SupervisorJob keeps
 * one failed launch from cancelling the scope for later ones.
 */
package security

import com.google.android.gms.security.ProviderInstaller
import hr.RemoteConfigFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Waits for Play services to update the security provider, then fetches remote config over the
 * updated TLS stack. If the provider cannot be updated, the fetch still goes ahead on the
 * platform's own provider.
 */
class RemoteConfigListener(
    private val remoteConfigFetcher: RemoteConfigFetcher,
) : ProviderInstaller.ProviderInstallListener {
    /**
     * Created once per listener and not cancelled by it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onProviderInstalled() {
        Timber.d("Security provider installed")
        fetchRemoteConfig()
    }

    /**
     * errorCode is only logged and recoveryIntent is not used; the fetch proceeds anyway.
     */
    override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: android.content.Intent?) {
        Timber.w("Security provider could not be installed (error %d)", errorCode)
        fetchRemoteConfig()
    }

    private fun fetchRemoteConfig() {
        scope.launch {
            try {
                remoteConfigFetcher.fetch()
            } catch (e: Exception) {
                Timber.w(e, "Failed to fetch remote config")
            }
        }
    }
}
