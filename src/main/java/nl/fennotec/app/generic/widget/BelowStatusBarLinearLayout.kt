/*
 * A LinearLayout that sets its top padding to the platform status bar height, once, at
 * construction. Left, right and bottom padding stay as set.
 */
package nl.fennotec.app.generic.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.compose.ui.text.style.g_2

/**
 * Automatically adjusts padding to start below the status bar
 */
open class BelowStatusBarLinearLayout(
    context: Context,
    attributeSet: AttributeSet?,
) : LinearLayout(context, attributeSet, 0) {
    init {
        val paddingLeft = this.paddingLeft
        val statusBarHeightId = g_2.h(context.resources.getIdentifier("status_bar_height", "dimen", "android"))
        // If g_2.h yields null, the top padding becomes 0. Padding applied later can overwrite
        // this value.
        val statusBarHeight =
            if (statusBarHeightId != null) context.resources.getDimensionPixelSize(statusBarHeightId.toInt()) else 0
        this.setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
    }
}
