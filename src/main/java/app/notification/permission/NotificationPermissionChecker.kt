/*
 * Reports whether the app may post notifications. From Android 13 (TIRAMISU) it checks the runtime
 * POST_NOTIFICATIONS grant, while on older versions, where that runtime permission does not exist,
 * it always returns true.
 */
package app.notification.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import permission.PermissionChecker

class NotificationPermissionChecker(
    val context: Context
) : PermissionChecker {

    override fun isGranted(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permission = Manifest.permission.POST_NOTIFICATIONS
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        } else true
    }
}
