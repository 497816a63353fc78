/*
 * Shows a Lottie pull-to-refresh animation in a square sized by topPadding, moved vertically with
 * the state's pull offset and spun while the state's progress flag is true. The shift is measured
 * from startOffset and multiplied by a scale that falls from endScale toward strokeWidth as the
 * pull grows.
 */
package nl.fennotec.app.generic.compose.pullrefresh

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.fennotec.app.R
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Inside IndicatorContent the parameter of the same name shadows this value.
 */
val indicatorSize = (46).toFloat()

@Composable
fun IndicatorContent(
    state: PullRefreshState,
    topPadding: Dp,
    modifier: Modifier = Modifier,
    startScale: Dp = (8).dp,
    endScale: Float = (1).toFloat(),
    strokeWidth: Float = 0.5f,
    indicatorSize: Float = 0f,
    fadeStart: Float = 2f
) {
    val density = LocalDensity.current

    val infiniteTransition = rememberInfiniteTransition(label = "")

    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_pull_to_refresh))
    val progress by animateLottieCompositionAsState(composition)

    val startOffset = remember(topPadding, startScale) {
        with(density) {
            // Resting position in pixels; the translation is zero once the offset reaches it.
            startScale.toPx() + topPadding.toPx()
        }
    }

    // With the flag false the target equals the start value, so the angle stays at 0.
    val angle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = if (state.progressState.value) (360).toFloat() else 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(2000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ), label = ""
    )

    // Calculate the visual props of the indicator
    val offset = state.offset
    val endTween = startOffset * fadeStart
    // Example with defaults and startOffset 100 px: endTween is 200, so offset 50 gives 1 - 50/200
    // * 0.5 = 0.875, and any offset above 200 gives 0.5.
    val scale = when {
        (offset < indicatorSize) -> endScale
        (offset > endTween) -> strokeWidth
        else -> endScale - (offset - indicatorSize) / (endTween - indicatorSize) * (endScale - strokeWidth)
    }

    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier
            .width(topPadding)
            .height(topPadding)
            .graphicsLayer {
                // At offset 0 with startOffset 100 and scale 1 the indicator sits 100 px above its
                // slot.
                translationY = (state.offset - startOffset) * scale
                rotationZ = angle
            },
        contentScale = ContentScale.Crop
    )
}
