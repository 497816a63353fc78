/*
 * An EpoxyRecyclerView that clears its adapter when it is detached and makes any linear layout
 * manager recycle its children on detach. A flag, toggled by setScrollable, decides whether
 * touches are handled.
 */
package nl.fennotec.app.generic.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * This class adds code to prevent memory leaks with Epoxy lists
 */
internal class MemorySafeEpoxyRecyclerView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?,
) : EpoxyRecyclerView(context, attrs, 0) {
    private var isScrollable = true

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cleared after the superclass detach. A view that is attached again shows nothing until
        // an adapter is set again.
        adapter = null
    }

    // When isScrollable is false, the superclass is never called, so scrolls and flings from touch
    // are not handled.
    override fun onTouchEvent(ev: MotionEvent?): Boolean = isScrollable && super.onTouchEvent(ev)

    override fun setLayoutManager(layout: LayoutManager?) {
        super.setLayoutManager(layout)
        if (layout is LinearLayoutManager) {
            layout.recycleChildrenOnDetach = true
        }
    }

    fun setScrollable(scrollable: Boolean) {
        this.isScrollable = scrollable
    }
}
