package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import kotlinx.collections.immutable.ImmutableList
import uistate.UiState

// The shared composables under the names the personal advice screen calls them by.

/** A part of a text drawn in a style of its own: a [SpannableText] highlight. */
typealias StyledSpan = SpannableText

/** The action bar whose button goes back ([onBackClick]). */
@Composable
fun ActionBar(onBackClick: () -> Unit, title: String, modifier: Modifier = Modifier) =
    ActionBar(title = title, onBackPressed = onBackClick, modifier = modifier)

/** [SpannableText] with its highlights given as [fontStyles]. */
@Composable
fun SpannableText(text: String, style: TextStyle, color: Color, fontStyles: ImmutableList<SpannableText>, modifier: Modifier = Modifier) =
    SpannableText(mask = fontStyles, text = text, style = style, color = color, modifier = modifier)

/** [StateContent] whose content, shown once the state is Content, is [success]. */
@Composable
fun StateContent(state: UiState, success: @Composable () -> Unit, modifier: Modifier = Modifier, onRetry: (() -> Unit)? = null) =
    StateContent(state = state, modifier = modifier, onRetry = onRetry, content = success)
