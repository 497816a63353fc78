// Bridge for the app's compiled (lowered) Compose code: the minifier's short names of members of
// the UI library's layer and drag state classes, as extensions that hand on to the real members.
// A lowered file reaches them with one import line, `import lowered.*`.
package lowered

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.ui.graphics.GraphicsLayerScope

/** GraphicsLayerScope.alpha's setter: the layer's opacity. */
fun GraphicsLayerScope.b(alpha: Float) {
    this.alpha = alpha
}

/** AnchoredDraggableState.offset: how far the content is dragged now. */
fun AnchoredDraggableState<*>.f(): Float = offset
