/*
 * Acts as a pass-through layout: it measures the single child with the incoming constraints
 * unchanged and reports exactly the child's size.
 */
package nl.fennotec.app.generic.compose.extension

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class LayoutMeasurePolicy : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        return measureScope.layout(placeable.width, placeable.height) {
            // (0, 0) is relative to this layout, so the child sits flush with its top-left corner.
            placeable.place(0, 0)
        }
    }
}
