/*
 * Forwards the update prompt's request to AuthenticationUrlRedirection, which tries the store app
 * first and then the store's web page.
 */
package com.jalsanix.utility.utils.android.extensions

import android.content.Context

/**
 * Entry points an update prompt calls: getApplicationForUpdate opens the app's Play Store page so
 * the user can install the newer version.
 */
object Messages {
    fun getApplicationForUpdate(context: Context) {
        AuthenticationUrlRedirection.goToOnyxPlayStore(context)
    }
}
