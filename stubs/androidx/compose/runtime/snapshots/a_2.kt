// Stand-in for an obfuscated class the app's minifier placed in androidx.compose.runtime.snapshots:
// viewbinding's findChildViewById and kotlin's listOf.
package androidx.compose.runtime.snapshots

import android.view.View
import androidx.annotation.IdRes
import androidx.viewbinding.ViewBindings

object a_2 {
    /** The descendant of [rootView] with [id], or null. */
    @JvmStatic
    fun <T : View> f(rootView: View, @IdRes id: Int): T? = ViewBindings.findChildViewById(rootView, id)

    /** The given elements that are not null, as a list (kotlin's listOfNotNull). */
    @JvmStatic
    fun <T : Any> o(elements: Array<out T?>): List<T> = listOfNotNull(*elements)

    /** The given elements as a list. */
    @JvmStatic
    fun <T : Any> m(vararg elements: T): List<T> = elements.toList()
}
