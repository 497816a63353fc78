/*
 * Measures a button and a content block in one subcompose pass and reports a layout sized to stack
 * them. The button is measured first because half of its measured value is handed to the content
 * as an offset. PlaceButtonLayoutLambda then positions both placeables using that same midPoint.
 */
package nl.fennotec.app.dashboard.composable

import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.f0_2
import kotlin.collections.s_2
import unit.Constraints

class ContentButtonLayout(
    val buttonWidth: Int,
    val onButtonClick: () -> Unit,
    val contentIconRes: Int,
    val contentPlaceHolderValue: String,
    val contentPaddingStart: Int,
    val contentPaddingEnd: Int,
    val onDismissClick: () -> Unit,
) : Function2<SubcomposeMeasureScope, Constraints, Any> {

    override fun invoke(measureScope: SubcomposeMeasureScope, constraints: Constraints): Any {
        val buttonContent = DashboardOffers.OfferButtonContent(buttonWidth, onButtonClick)
        val buttonPlaceable = s_2.S(measureScope.m0("button", ComposableLambdaImpl(300976076, buttonContent, true))).R(constraints.value)

        // The content is laid out so that the button overlaps its lower half
        val midPoint = buttonPlaceable.b / 2
        val pickerContent = DashboardOffers.ProductPickerContent(
            contentIconRes,
            contentPlaceHolderValue,
            measureScope,
            midPoint,
            contentPaddingStart,
            contentPaddingEnd,
            onDismissClick,
        )
        // The slot keys "button" and "content" keep the two subcompositions separate across
        // measure passes.
        val contentPlaceables = measureScope.m0("content", ComposableLambdaImpl(-1437575043, pickerContent, true))
        val buttonMeasuredHeight = buttonPlaceable.b - midPoint

        val contentPlaceable = s_2.S(contentPlaceables).R(constraints.value)
        // The reported width comes from contentPlaceable.a; the height is buttonMeasuredHeight
        // plus contentPlaceable.b.
        return f0_2.b0(measureScope, contentPlaceable.a, buttonMeasuredHeight + contentPlaceable.b, PlaceButtonLayoutLambda(contentPlaceable, buttonPlaceable, midPoint))
    }
}
