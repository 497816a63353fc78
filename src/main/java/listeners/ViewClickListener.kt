/*
 * Dispatches on kind, so one listener type serves both toolbar close buttons and plain callbacks.
 */
package listeners

import android.view.View
import nl.fennotec.app.generic.widget.ModalToolbarView

/**
 * Kind 1 is a toolbar's back button: the click goes to the toolbar's close callback, doing nothing
 * when that is null. Any other kind treats target as a function to call.
 */
class ViewClickListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> (target as ModalToolbarView).onCloseClick?.invoke()

            else -> {
                // A target that is not a function of no arguments fails here with a
                // ClassCastException at click time, not when the listener is built.
                @Suppress("UNCHECKED_CAST")
                (target as () -> Unit).invoke()
            }
        }
    }
}
