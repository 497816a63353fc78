package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.event.EventChannelFlow
import uistate.UiState
import nl.fennotec.app.R
import theme.Dimensions
import kotlinx.coroutines.flow.collectLatest

/**
 * Percent-based radius: 8 means 8% of the shorter side, so taller snackbars get rounder corners.
 */
private val cornerShape = RoundedCornerShape(8)

/**
 * Snackbar with a clickable action text.
 */
@Suppress("LongParameterList")
@Composable
fun actionSnackbar(
    bodyText: String,
    actionText: String,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The padding is added after the caller's modifier, so it sits inside any size or offset the
    // caller sets.
    Snackbar(
        modifier = modifier.padding(horizontal = Dimensions.horizontalSpacing, vertical = Dimensions.verticalSpacing),
        shape = cornerShape,
        backgroundColor = colorResource(R.color.primary_notification_red),
        action = {
            UppercaseBlueText(
                text = actionText,
                modifier = Modifier
                    .clickable(onClick = onActionClick)
                    .padding(end = Dimensions.horizontalSpacing),
                color = colorResource(R.color.white)
            )
        }
    ) {
        // A single line keeps the body from pushing the action text out of the snackbar; longer
        // text is cut off.
        BodyTextAlt(
            text = bodyText,
            modifier = Modifier.padding(end = Dimensions.horizontalSpacing),
            color = colorResource(R.color.white),
            textAlign = TextAlign.Left,
            maxLines = 1
        )
    }
}

/**
 * Snackbar for an error message.
 */
@Composable
fun errorSnackbar(
    text: String,
    modifier: Modifier = Modifier
) {
    // The error style has no action or dismiss control, so with an indefinite duration it stays
    // until the next state message dismisses it.
    Snackbar(
        modifier = modifier.padding(horizontal = Dimensions.horizontalSpacing, vertical = Dimensions.verticalSpacing),
        shape = cornerShape,
        backgroundColor = colorResource(R.color.primary_notification_red)
    ) {
        // Full width is needed for the centered alignment to center within the snackbar instead of
        // within the text's own width.
        BodyTextAlt(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.white),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Snackbar for a loading message, with a progress indicator.
 */
@Composable
fun loadingSnackbar(
    text: String,
    modifier: Modifier = Modifier
) {
    // This shares its dark background with the success style; only the red error and action styles
    // differ.
    Snackbar(
        modifier = modifier.padding(horizontal = Dimensions.horizontalSpacing, vertical = Dimensions.verticalSpacing),
        shape = cornerShape,
        backgroundColor = colorResource(R.color.onyx)
    ) {
        // Indicator and text are centered as a group, so the gap between them stays fixed at
        // verticalSpacing.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The indicator is sized to sit level with a single line of body text.
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = colorResource(R.color.white),
                strokeWidth = Dimensions.thinStroke
            )
            BodyTextAlt(
                text = text,
                modifier = Modifier.padding(start = Dimensions.verticalSpacing),
                color = colorResource(R.color.white),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Snackbar for a success message, with a check icon.
 */
@Composable
fun successSnackbar(
    text: String,
    modifier: Modifier = Modifier
) {
    Snackbar(
        modifier = modifier.padding(horizontal = Dimensions.horizontalSpacing, vertical = Dimensions.verticalSpacing),
        shape = cornerShape,
        backgroundColor = colorResource(R.color.onyx)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The empty content description makes screen readers skip the icon, since the text
            // next to it carries the meaning.
            Icon(
                painter = painterResource(R.drawable.ic_correct),
                contentDescription = "",
                tint = Color.White
            )
            // Unlike the loading style, no text alignment is given here, so wrapped lines use the
            // default alignment.
            BodyTextAlt(
                text = text,
                modifier = Modifier.padding(start = Dimensions.verticalSpacing),
                color = colorResource(R.color.white)
            )
        }
    }
}

/**
 * Wraps the events of the flow in a snackbar host. Filter the flow before passing it in here.
 */
fun <T : Any> flowSnackbarHost(
    flow: EventChannelFlow<T>,
    modifier: Modifier = Modifier,
    eventHandler: (suspend (SnackbarHostState, T) -> Unit)?,
    content: @Composable (SnackbarData) -> Unit
): @Composable (SnackbarHostState) -> Unit = { hostState ->
    // The host state is the screen's (its Scaffold's), so the messages show in the screen's host.
    LaunchedEffect(flow) {
        // Collection restarts only when the flow instance changes; a new eventHandler passed with
        // the same flow is not picked up by the running collector.
        // A new event replaces the message shown: an indefinite one (loading) would otherwise hold the collector.
        flow.collectLatest { event ->
            // Each event is handled once, so one collected again is not shown again.
            val message = event?.consume() ?: return@collectLatest
            if (eventHandler != null) eventHandler(hostState, message) else hostState.showSnackbar(message.toString())
        }
    }
    SnackbarHost(hostState = hostState, modifier = modifier, snackbar = content)
}

/**
 * Snackbar host that shows a loading, error or empty state message from the flow.
 */
fun stateEventSnackbarHost(
    state: EventChannelFlow<UiState>,
    loadingMessage: String,
    errorMessage: String,
    emptyMessage: String? = null,
    modifier: Modifier = Modifier
): @Composable (SnackbarHostState) -> Unit = flowSnackbarHost(
    flow = state,
    modifier = modifier,
    eventHandler = { hostState, state ->
        // Loading and error show their messages; content (the work done) shows the empty message,
        // if any, and otherwise only hides the message shown.
        val message = when (state) {
            UiState.Loading -> loadingMessage
            UiState.Error -> errorMessage
            UiState.Content -> emptyMessage
        }
        // Only one state message is visible at a time
        hostState.currentSnackbarData?.dismiss()
        if (message != null) hostState.showSnackbar(
            message = message,
            duration = if (message == emptyMessage) SnackbarDuration.Short else SnackbarDuration.Indefinite
        )
    },
    content = { data: SnackbarData ->
        when (data.message) {
            // Messages are routed to a snackbar style by string equality, so the loading, error
            // and empty messages must differ from each other; if two are equal, the first matching
            // branch wins.
            loadingMessage -> loadingSnackbar(text = loadingMessage)
            errorMessage -> errorSnackbar(text = errorMessage)
            // When emptyMessage is null, this branch only matches a null message, so nothing is
            // drawn for messages that match none of the three.
            emptyMessage -> successSnackbar(text = data.message)
        }
    }
)
