/*
 * Shows a string resource as a short snackbar on the activity's content view.
 */
package com.jalsanix.utility.utils.android.extensions

import android.app.Activity
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/** Shows [message] in a short snackbar over the activity's content. */
fun Activity.showSnackbar(@StringRes message: Int) {
    // The !! turns a missing content view into a NullPointerException.
    Snackbar.make(findViewById<View>(android.R.id.content)!!, message, Snackbar.LENGTH_SHORT).show()
}
