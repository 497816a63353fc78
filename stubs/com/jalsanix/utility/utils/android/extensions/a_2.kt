// Stand-in for a_2, an obfuscated class of the maker's utility library
// (com.jalsanix.utility.utils.android.extensions): the string of a resource, formatted with
// arguments, handing on to Android's Context.getString. The app calls d.
package com.jalsanix.utility.utils.android.extensions

import android.content.Context

object a_2 {
    @JvmStatic
    fun d(context: Context, resId: Int, vararg formatArgs: Any): String = context.getString(resId, *formatArgs)
}
