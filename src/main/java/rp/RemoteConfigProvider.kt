/*
 * isReady compares the held object's lastFetchStatus with its success constant on every call and
 * stores nothing.
 */
package rp

/**
 * Tells whether Firebase Remote Config holds fetched values, i.e. its last fetch succeeded.
 */
class RemoteConfigProvider(private val remoteConfig: ze.f_2) {

    fun isReady(): Boolean = remoteConfig.lastFetchStatus == ze.f_2.LAST_FETCH_STATUS_SUCCESS
}
