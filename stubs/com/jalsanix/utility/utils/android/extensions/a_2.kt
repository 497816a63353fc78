// Stand-in for a_2, an obfuscated class of the maker's utility library
// (com.jalsanix.utility.utils.android.extensions): the string of a resource, formatted with
// arguments, handing on to Android's Context.getString. The app calls d; b shows a resource's
// text as a short toast.
package com.jalsanix.utility.utils.android.extensions

import android.content.Context
import android.widget.Toast

object a_2 {
    @JvmStatic
    fun d(context: Context, resId: Int, vararg formatArgs: Any): String = context.getString(resId, *formatArgs)

    @JvmStatic
    fun b(context: Context, resId: Int) = Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
}
