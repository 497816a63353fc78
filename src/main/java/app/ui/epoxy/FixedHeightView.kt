/*
 * A plain view whose height comes from a dimension resource in pixels. setHeight keeps whatever
 * width reports at call time, which is 0 before the view is laid out.
 */
package app.ui.epoxy

import android.content.Context
import android.view.View
import android.view.ViewGroup

class FixedHeightView : View {
    constructor(context: Context) : super(context, null)

    fun setHeight(heightResId: Int) {
        val params = ViewGroup.LayoutParams(
            width,
            context.resources.getDimensionPixelSize(heightResId).toFloat().toInt()
        )
        layoutParams = params
    }
}
