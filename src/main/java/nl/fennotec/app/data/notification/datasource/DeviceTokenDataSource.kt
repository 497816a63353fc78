package nl.fennotec.app.data.notification.datasource

/**
 * Contract for obtaining the push device token; getDeviceToken may throw, the safe variant returns
 * null.
 */
interface DeviceTokenDataSource {
    fun logDeviceToken()

    suspend fun getDeviceToken(): String

    // Safe version that returns null instead of throwing
    suspend fun getDeviceTokenSafely(): String?
}
