// Stand-in for the Phrase over-the-air translations SDK (obfuscated `f_2`, its entry object; not
// served by any registry): only the members FennoTec calls. Wrapping is the SDK's own
// ContextUtils; with no over-the-air translations the wrapped resources hand every lookup on to
// the app's own resources.
package com.ixmevel.android.sdk

import android.content.Context
import java.util.WeakHashMap

object f_2 {
    /** The Phrase repository once it has been set up. */
    @JvmField
    var a: j_2? = null

    /** Phrase's delegate wrappers, per activity. */
    @JvmField
    val b: MutableMap<Any, Any?> = WeakHashMap()

    /** Wraps [context] so its resources go through Phrase. */
    @JvmStatic
    fun b(context: Context): Context = ContextUtils.wrapContext(context)
}
