/*
 * Shows loading and error states over a screen's content. StateContent draws content only for the
 * Content state or when enabled is true. For any other state it stacks a full-size Lottie
 * animation on top, looping a short clip while loading and playing a longer clip once otherwise.
 * For errors, ErrorContent fades in below the animation once progress reaches a threshold.
 * TypedStateContent converts a ComparisonState to a UiState and feeds its data to the content
 * slot. ErrorContent shows a title, a body and an optional retry button.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import nl.fennotec.app.R
import state.ComparisonState
import theme.Dimensions
import uistate.UiState

/**
 * Both parts sit in one Box, so the overlay, composed after content, draws above it.
 */
@Composable
fun StateContent(
    state: UiState,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    enabled: Boolean = false,
    onRetry: (() -> Unit)? = null,
    content: @Composable () -> Unit = {},
) {
    Box(modifier = modifier) {
        // With enabled true, content stays composed during loading and errors, remaining under the
        // overlay instead of being removed.
        if (enabled || state is UiState.Content) {
            content()
        }
        if (state !is UiState.Content) {
            val isLoading = state is UiState.Loading
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_loading))
            // While loading, progress cycles through frames up to 80 forever; otherwise it plays
            // up to frame 360 once and then stays there.
            val progress by animateLottieCompositionAsState(
                composition,
                clipSpec = if (isLoading) LottieClipSpec.Frame(max = 80) else LottieClipSpec.Frame(max = 360),
                iterations = if (isLoading) LottieConstants.IterateForever else 1,
            )
            // fillMaxSize and background(color) make this column cover the whole Box, centring the
            // animation and error text.
            Column(
                modifier = Modifier.fillMaxSize().background(color),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                LottieAnimation(composition, progress, modifier = Modifier.size(150.dp))
                // The error content appears once the animation has played far enough
                AnimatedVisibility(visible = state is UiState.Error && progress >= 0.44f) {
                    ErrorContent(onRetry)
                }
            }
        }
    }
}

@Composable
fun <T> TypedStateContent(
    typedUIState: ComparisonState<out T, Unit>,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    enabled: Boolean = false,
    onRetry: (() -> Unit)? = null,
    content: @Composable (T) -> Unit = {},
) {
    // Success, Loading and Error map to Content, Loading and Error; the when has no else, so every
    // ComparisonState subtype must be listed. Content only runs when data is non-null, so a
    // Success with null data shows nothing.
    StateContent(
        state = when (typedUIState) {
            is ComparisonState.Success -> UiState.Content
            is ComparisonState.Loading -> UiState.Loading
            is ComparisonState.Error -> UiState.Error
        },
        modifier = modifier,
        color = color,
        enabled = enabled,
        onRetry = onRetry,
        content = {
            typedUIState.data?.let { content(it) }
        },
    )
}

/**
 * Texts default to string resources looked up during composition, and callers may pass their own.
 */
@Composable
fun ErrorContent(
    onRetry: (() -> Unit)?,
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.generic_error_title),
    body: String = stringResource(R.string.generic_error_body),
    buttonText: String = stringResource(R.string.generic_error_button_retry),
) {
    Column(modifier = modifier) {
        UppercaseOnyxAltText(
            text = title, modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = Dimensions.vertical,
                    start = Dimensions.horizontal,
                    end = Dimensions.horizontal,
                ),
            textAlign = TextAlign.Center,
        )
        BodyText(
            text = body, modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimensions.horizontal, vertical = Dimensions.vertical),
            textAlign = TextAlign.Center,
        )
        // Without onRetry no button is shown, leaving only the title and body.
        onRetry?.let {
            IconButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimensions.giant, vertical = Dimensions.vertical),
                text = buttonText,
                onClick = it,
            )
        }
    }
}
