/*
 * Puts a device prefix in front of each message, then lets the debug tree pick the tag and write
 * to logcat as usual.
 */
package logging

import android.os.Build
import timber.log.Timber

/**
 * Logs to logcat like Timber's debug tree, with the device model and Android version in front of
 * each message so that shared logs tell which device they came from.
 */
class DeviceInfoTimberTree : Timber.DebugTree() {
    /**
     * Built once, when the tree is created, and reused for every line.
     */
    private val deviceInfo = "[${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})]"

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        super.log(priority, tag, "$deviceInfo $message", t)
    }
}
