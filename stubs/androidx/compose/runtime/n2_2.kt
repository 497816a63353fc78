// Stand-in for an obfuscated class the app's minifier placed in androidx.compose.runtime: a view
// helper of the app's data binding code.
package androidx.compose.runtime

import android.view.View

object n2_2 {
    /** Shows the view while [value] is present and hides it (gone) when it is null. */
    @JvmStatic
    fun e(view: View, value: Any?) {
        view.visibility = if (value == null) View.GONE else View.VISIBLE
    }

    /** The navigation controller of [fragment]'s NavHost (NavHostFragment.findNavController). */
    @JvmStatic
    fun d(fragment: androidx.fragment.app.Fragment): Navigation =
        Navigation(androidx.navigation.fragment.NavHostFragment.findNavController(fragment))

    /** A navigation controller under the minified member name the app calls: p is navigate. */
    class Navigation(val controller: androidx.navigation.NavController) {
        fun p(directions: androidx.navigation.NavDirections) = controller.navigate(directions)

        /** r is popBackStack: back to the previous destination (the personal advice screen's close). */
        fun r() = controller.popBackStack()
    }
}
