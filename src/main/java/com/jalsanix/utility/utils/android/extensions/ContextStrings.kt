package com.jalsanix.utility.utils.android.extensions

import android.content.Context
import androidx.annotation.StringRes

/** The string resource [id] in the context's locale. */
fun Context.resolveString(@StringRes id: Int): String = getString(id)

/** The string resource [id] with [args] filled into its placeholders. */
fun Context.resolveFormattedString(@StringRes id: Int, vararg args: Any?): String = getString(id, *args)
