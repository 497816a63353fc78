package nl.fennotec.app.dashboard.energy.usage

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import nl.fennotec.app.generic.compose.composable.slider.SliderConfiguration

/**
 * Shared lambda body: kind 0 stores the measured canvas size in its state, any other kind
 * derives the thumb offset in pixels from the slider configuration.
 */
public class SliderDerivedStateLambda(
  public val kind: Int,
  public val target: Any,
) : (Any?) -> Any {
  /**
   * The casts depend on kind matching target and arg. Kind 0 needs a MutableState and
   * LayoutCoordinates; any other kind needs a SliderConfiguration and a Density. A mismatch throws
   * ClassCastException.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(arg: Any?): Any {
    when (kind) {
      0 -> {
        val canvasSize = target as MutableState<IntSize>
        val coordinates = arg as LayoutCoordinates
        // Overwrites the stored size on every layout pass. Readers of canvasSize are invalidated
        // only when the size changes.
        canvasSize.value = coordinates.size
        return Unit
      }
      else -> {
        val sliderConfiguration = target as SliderConfiguration
        val density = arg as Density
        // Both coordinates use the thumb radius, so the offset points to the thumb's centre. For
        // example, a 12.dp radius at density 2 gives Offset(24, 24).
        val xPx = with(density) { sliderConfiguration.sliderCircleRadius.toPx() }
        val yPx = with(density) { sliderConfiguration.sliderCircleRadius.toPx() }
        return Offset(xPx, yPx)
      }
    }
  }
}
