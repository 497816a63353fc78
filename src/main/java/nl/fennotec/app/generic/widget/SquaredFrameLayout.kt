/*
 * A FrameLayout made square by measuring both sides at exactly the larger of the two incoming spec
 * sizes.
 */
package nl.fennotec.app.generic.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class SquaredFrameLayout(
    context: Context,
    set: AttributeSet?,
) : FrameLayout(context, set, 0) {
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        // For example, specs of 300 wide and 200 high give 300×300, taller than offered. The spec
        // modes are not considered.
        val maxSize = maxOf(width, height)

        super.onMeasure(
            MeasureSpec.makeMeasureSpec(maxSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(maxSize, MeasureSpec.EXACTLY),
        )
    }
}
