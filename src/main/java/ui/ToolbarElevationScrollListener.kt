package ui

import androidx.recyclerview.widget.RecyclerView
import nl.fennotec.app.R
import nl.fennotec.app.generic.widget.ModalToolbarView

/**
 * To handle the elevation of the toolbar depending on the scroll state of the page.
 */
class ToolbarElevationScrollListener(modalToolbarView: ModalToolbarView) :
    RecyclerView.OnScrollListener() {

    private val toolbar = modalToolbarView
    private val elevationResId = R.dimen.toolbar_elevation

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Negative direction checks upward; true means content is scrolled past the top.
        val canScrollUp = recyclerView.canScrollVertically(-1)
        toolbar.elevation = if (canScrollUp) {
            // The dimension is resolved on every scroll event rather than cached.
            toolbar.resources.getDimensionPixelSize(elevationResId).toFloat()
        } else {
            // At the very top the toolbar sits flat with no shadow.
            0f
        }
    }
}
