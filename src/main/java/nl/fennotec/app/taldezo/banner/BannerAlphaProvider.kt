package nl.fennotec.app.taldezo.banner

import androidx.compose.foundation.gestures.AnchoredDraggableState
import lowered.*

class BannerAlphaProvider(val dragState: AnchoredDraggableState<*>, val maxDragDistance: Float) : () -> Float {

    // Fades the banner out the further it is dragged away
    override fun invoke(): Float {
        // Example: dragged 60 of a 120 max gives alpha 0.5; beyond the max, the clamp keeps alpha
        // at 0, never negative.
        return 1.0f - (Math.abs(dragState.f()) / maxDragDistance).coerceIn(0.0f, 1.0f)
    }
}
