/*
 * Starts a market: view intent for the running package; if no activity can handle it, the same
 * page opens from the web store.
 */
package com.jalsanix.utility.utils.android.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Sends the user to this app's page in the Play Store, in the store app when installed and in the
 * browser otherwise.
 */
object AuthenticationUrlRedirection {
    fun goToOnyxPlayStore(context: Context) {
        val packageName = context.packageName
        // NEW_TASK lets this start from a context that is not an activity, such as the
        // application.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // This second start isn't wrapped, so an ActivityNotFoundException here reaches the
            // caller.
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
        }
    }
}
