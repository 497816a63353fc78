/*
 * Turns the decor view's inset updates into keyboard open and close calls, while the view still
 * applies the insets as before.
 */
package keyboard

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Calls [onChange] with true when the soft keyboard opens and false when it closes; repeated insets
 * with the same visibility are not reported again.
 */
fun Activity.observeKeyboardVisibility(onChange: (Boolean) -> Unit) {
    val root = window.decorView
    // Null until the first insets arrive, so the first update is always reported, whether the
    // keyboard is then open or closed.
    var visible: Boolean? = null
    ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
        val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        if (imeVisible != visible) {
            visible = imeVisible
            onChange(imeVisible)
        }
        // Hands the insets to the view's default handling and returns its result, so the decor
        // view still lays out with them.
        ViewCompat.onApplyWindowInsets(view, insets)
    }
}
