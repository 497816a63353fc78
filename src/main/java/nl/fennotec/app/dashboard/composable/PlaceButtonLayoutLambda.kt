/*
 * Placement step that puts content at the origin and the button so that it overlaps the content's
 * bottom edge by offset pixels.
 */
package nl.fennotec.app.dashboard.composable

import androidx.compose.ui.layout.Placeable

private class PlaceButtonLayoutLambda(
    private val contentPlaceable: Placeable,
    private val buttonPlaceable: Placeable,
    private val offset: Int,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            contentPlaceable.place(0, 0)
            // For example, content height 200 and offset 40 place the button's top at y = 160.
            buttonPlaceable.place(0, contentPlaceable.height - offset)
        }
    }
}
