/*
 * With @JvmStatic, Java reaches a and c as plain static methods on c_2, without INSTANCE.
 */
package com.jalsanix.utility.utils.android.extensions

import android.view.View

/**
 * Static entry to the view visibility helpers, as generated code calls them: a hides the view
 * (gone), c shows it (visible).
 */
object c_2 {
    @JvmStatic
    fun a(view: View) {
        view.gone()
    }

    @JvmStatic
    fun c(view: View) {
        view.visible()
    }
}
