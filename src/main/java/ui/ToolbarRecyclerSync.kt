/*
 * Ties a modal toolbar's elevation to a RecyclerView's scrolling by attaching a
 * ToolbarElevationScrollListener to the list.
 */
package ui

import androidx.recyclerview.widget.RecyclerView
import nl.fennotec.app.generic.widget.ModalToolbarView

/**
 * Keeps a modal toolbar's elevation in step with the scroll position of the list below it.
 */
object ToolbarRecyclerSync {
    /** [sync] under the call form the all-in-one renewal screen uses. */
    operator fun invoke(toolbar: ModalToolbarView, recyclerView: RecyclerView) = sync(toolbar, recyclerView)

    fun sync(toolbar: ModalToolbarView, recyclerView: RecyclerView) {
        // Each call adds one more listener, so calling it twice for the same pair attaches two.
        recyclerView.addOnScrollListener(ToolbarElevationScrollListener(toolbar))
    }
}
