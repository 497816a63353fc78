/*
 * Requests runtime permissions in two stages. First, getSynchronousResult checks each requested
 * permission against the activity and returns a finished result when nothing needs asking. When it
 * returns null, the caller launches the intent from createIntent, which carries the permission
 * array as an extra. Then parseResult pairs the permission names sent back with their grant codes
 * into a map.
 */
package app.contracts

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import java.io.Serializable
import java.util.ArrayList

/**
 * An [ActivityResultContract] to request runtime permissions.
 *
 * Upon success, the result contains a [map][Map] of permissions to whether or not they were
 * granted. Please note that any permissions you requested might not be represented in this map.
 */
class RequestPermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {

    override fun createIntent(context: ComponentActivity, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Array<String>
    ): ContractResult<Map<String, Boolean>>? {
        // An empty request gives an empty map at once, so no intent is launched.
        if (input.isEmpty()) {
            return ContractResult(emptyMap<String, Boolean>() as Serializable)
        } else {
            var allGranted = true

            for (p in input) {
                // The loop stops at the first permission that is not granted, because a single
                // missing grant is enough to require a launch.
                if (ContextCompat.checkSelfPermission(context, p) !=
                    PackageManager.PERMISSION_GRANTED
                ) {
                    allGranted = false

                    break
                }
            }
            return if (allGranted) {
                // For example, two permissions that are both already held give a map of both names
                // to true.
                ContractResult(
                    input.associate { it to true } as Serializable
                )
            } else {
                null
            }
        }
    }

    override fun parseResult(intent: Intent?, resultCode: Int): Map<String, Boolean> {
        // A cancelled result or a missing intent gives an empty map, not entries set to false.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return emptyMap()
        }
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")

        // The result map is built only when both arrays are present.
        return if (grantResults != null && permissions != null) {
            val isGranted: MutableList<Boolean> = ArrayList<Boolean>(grantResults.size)

            for (grantResult in grantResults) {
                // Only PERMISSION_GRANTED maps to true; every other code maps to false.
                isGranted.add(grantResult == PackageManager.PERMISSION_GRANTED)
            }

            // Null names are skipped. zip stops at the shorter list, so three names with two grant
            // codes give two entries.
            val permissionsList: MutableList<String> = ArrayList()
            for (permission in permissions) {
                if (permission != null) {
                    permissionsList.add(permission)
                }
            }

            // Permissions -> isGranted
            permissionsList.zip(isGranted).toMap()
        } else {
            emptyMap()
        }
    }
}
