package com.jalsanix.utility.utils.android.extensions

import android.content.Context
import androidx.annotation.StringRes

/** The string [resId], with [formatArgs] filled into its placeholders. */
fun Context.getFormattedString(@StringRes resId: Int, vararg formatArgs: Any): String = getString(resId, *formatArgs)
