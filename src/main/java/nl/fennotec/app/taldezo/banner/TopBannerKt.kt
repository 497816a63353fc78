/*
 * Shows a Firebase in-app message as a banner at the top of the screen. TopBanner owns the timing:
 * it slides and fades the banner in, reports an impression, hides it after twelve seconds and,
 * once the half-second exit animation has run, reports an automatic dismissal and calls onDismiss.
 * TopBannerContent draws the image, title and optional body in a row that can be swiped
 * horizontally between three anchors or tapped; settling on a side anchor or a click reports the
 * matching dismiss type and calls the same onDismiss. Each report is skipped when the model has no
 * display callbacks.
 */
package nl.fennotec.app.taldezo.banner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import banner.TopBannerUIModel
import coil.compose.AsyncImage
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import compose.Dimens
import compose.ImageSizes
import kotlinx.coroutines.delay
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.MutedText
import nl.fennotec.app.generic.compose.extension.dropShadow
import kotlin.math.abs
import kotlin.math.roundToInt

@Composable
fun TopBanner(
    model: TopBannerUIModel,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts false so that AnimatedVisibility sees a change from false to true and plays the enter
    // transition instead of showing the banner at once.
    var isVisible by remember { mutableStateOf(false) }

    // Shows the banner, hides it after 12 seconds and dismisses it once the exit animation is done.
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so this sequence runs once while TopBanner stays in the
        // composition.
        isVisible = true
        model.displayCallbacks?.apply {
            impressionDetected()
        }
        delay(12000L)
        isVisible = false
        // Waits as long as the 500 ms exit tween, so the dismissal is reported only after the
        // banner has slid out.
        delay(500L)
        model.displayCallbacks?.apply {
            messageDismissed(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.AUTO)
        }
        onDismiss()
    }

    // An initial offset of minus the full height starts the banner one banner-height above its
    // place, so it slides down while fading in.
    val enterTransition = slideInVertically(
        animationSpec = tween(
            durationMillis = 500,
        ),
        initialOffsetY = { fullHeight -> -fullHeight },
    ).let {
        it.plus(fadeIn())
    }

    // Mirrors the enter transition: the banner slides up by its own height while fading out.
    val exitTransition = slideOutVertically(
        animationSpec = tween(
            durationMillis = 500,
        ),
        targetOffsetY = { fullHeight -> -fullHeight },
    ).let {
        it.plus(fadeOut())
    }

    AnimatedVisibility(
        modifier = modifier,
        visible = isVisible,
        enter = enterTransition,
        exit = exitTransition,
    ) {
        TopBannerContent(model = model, onDismiss = onDismiss)
    }
}

/**
 * The content of the displayable top banner.
 * Showed message can be swiped to the left or right in order to dismiss it.
 * Otherwise, it will stay visible until it is automatically dismissed, or it is clicked.
 */
@Composable
@OptIn(ExperimentalFoundationApi::class)
fun TopBannerContent(model: TopBannerUIModel, onDismiss: () -> Unit) {
    val configuration = LocalConfiguration.current
    val densityScale = LocalDensity.current
    // Screen width in pixels, used as the distance to each side anchor; for example 360 dp at
    // density 3 gives 1080 px.
    val safeDragWidth = with(densityScale) { configuration.screenWidthDp.dp.toPx() }

    val decayAnimationSpec = rememberSplineBasedDecay<Float>()
    // Built once without keys, so the anchors keep the width measured on first composition.
    val dragState = remember {
        val anchors = DraggableAnchors {
            BannerState.Visible at 0.0f
            BannerState.DismissedLeft at -safeDragWidth
            BannerState.DismissedRight at safeDragWidth
        }
        // With a 1080 px width, a release after 540 px of drag settles on the side anchor and
        // anything less snaps back; a fling faster than 2160 px per second settles by velocity.
        AnchoredDraggableState(
            initialValue = BannerState.Visible,
            anchors = anchors,
            positionalThreshold = { distance -> distance * 0.5f },
            velocityThreshold = { safeDragWidth * 2 },
            snapAnimationSpec = tween(),
            decayAnimationSpec = decayAnimationSpec,
        )
    }

    // Fades the banner out while it is dragged towards the screen edge.
    val bannerAlpha = remember(safeDragWidth) {
        // At an offset of -540 with a width of 1080 this gives 1 - 0.5 = 0.5; at either side
        // anchor the banner is fully transparent.
        derivedStateOf { 1f - abs(dragState.requireOffset()) / safeDragWidth }
    }

    // Reruns each time the settled anchor changes; only the two side anchors count as a swipe
    // dismissal.
    LaunchedEffect(dragState.currentValue) {
        if (dragState.currentValue != BannerState.Visible) {
            model.displayCallbacks?.apply {
                messageDismissed(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.SWIPE)
            }
            onDismiss()
        }
    }

    val context = LocalContext.current
    // The same rounded offset moves the row and the shadow, so the shadow follows the banner while
    // it is dragged.
    val offset = dragState.requireOffset().roundToInt()
    Row(modifier = Modifier
        .padding(
            start = Dimens.spacingLarge,
            top = Dimens.spacingSmall,
            end = Dimens.spacingLarge,
            bottom = Dimens.spacingExtraLarge,
        )
        .fillMaxWidth()
        .dropShadow(
            Color.Black,
            0.25f,
            8.dp,
            25.dp,
            0.dp,
            with(LocalDensity.current) { offset.toDp() }
        )
        .offset {
            IntOffset(offset, 0)
        }
        .graphicsLayer {
            // Reading the alpha inside the layer block applies it at draw time from the derived
            // state.
            alpha = bannerAlpha.value
        }
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = {
                model.displayCallbacks?.apply {
                    // A tap anywhere on the banner dismisses it; the null indication means no
                    // ripple is drawn.
                    messageDismissed(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.CLICK)
                }
                onDismiss()
            }
        )
        .anchoredDraggable(
            state = dragState,
            orientation = Orientation.Horizontal
        )
        .background(color = colorResource(id = R.color.off_white), shape = RoundedCornerShape(Dimens.spacingSmall))
        .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image is shown only when there is a URL; with the 0.75 ratio its width is three
        // quarters of its fixed height.
        model.imageUrl?.let {
            AsyncImage(
                model = it,
                modifier = Modifier
                    .height(ImageSizes.medium)
                    .aspectRatio(0.75f),
                contentDescription = null,
                contentScale = ContentScale.Crop,
            )
        }

        // The weight lets the text take all the width left beside the image.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
        ) {
            BodyText(model.title, bold = true)
            // The body is optional and is left out when null.
            model.body?.apply { MutedText(this, color = colorResource(id = R.color.onyx)) }
        }
    }
}
