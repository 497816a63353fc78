/*
 * Forwards any click to the toolbar's onCloseClick callback and does nothing when that callback is
 * null.
 */
package app.ui.epoxy

import android.view.View
import nl.fennotec.app.generic.widget.ModalToolbarView

class ModalToolbarClickListener(
    val toolbar: ModalToolbarView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        toolbar.onCloseClick?.invoke()
    }
}
