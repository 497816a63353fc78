package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.clickable
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.input.TextFieldValue
import app.event.EventChannelFlow
import nl.fennotec.app.R
import uistate.UiState

/** [TextFieldComposables.LabeledTextField] as the customer information screen calls it. */
@Composable
fun LabeledTextField(
    value: TextFieldValue,
    label: String,
    modifier: Modifier = Modifier,
    onValueChange: ((TextFieldValue) -> Unit)? = null,
    readOnly: Boolean = false,
    requester: FocusRequester? = null,
) = TextFieldComposables.LabeledTextField(
    value = value,
    label = label,
    modifier = modifier,
    onValueChange = onValueChange ?: {},
    readOnly = readOnly,
    focusRequester = requester ?: FocusRequester(),
)

/** The card-like row button, shown dimmed and not clickable unless [enabled]. */
@Composable
fun btCard(text: String, enabled: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) =
    ClickableTextRow(text = text, modifier = modifier, checked = enabled, onClick = onClick)

/** An onyx text that acts on a click (the modifier carries the click). */
@Composable
fun OnyxActionText(text: String, modifier: Modifier = Modifier) = OnyxText(text = text, modifier = modifier, bold = true)

/** The [state] content: the content once loaded, else the loading or error overlay. */
@Composable
fun UiStateContent(state: UiState, modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    StateContent(state = state, modifier = modifier, content = content)

/**
 * The snackbar host of a screen that saves a field: a message while saving, on failure and once
 * saved, from the screen's side effects.
 */
fun snackbarHostDefault(
    events: EventChannelFlow<UiState>,
    updatingField: String,
    updateFieldError: String,
    updateNameSuccess: String,
): @Composable (SnackbarHostState) -> Unit = stateEventSnackbarHost(events, updatingField, updateFieldError, updateNameSuccess)

/** The modal title bar as the edit password screen calls it: [title] and a close action. */
@Composable
fun Toolbar(title: String, onActionClicked: () -> Unit) =
    Toolbar(text = title, backIconRes = null, actionIconRes = R.drawable.ic_close, onActionClick = onActionClicked)

/** A row that leads out of the screen: [text] with [trailingIcon] after it. */
@Composable
fun ArrowTextRow(text: String, trailingIcon: Painter, onClick: () -> Unit) =
    ArrowTextRow(text = text, endIcon = trailingIcon, onClick = onClick)

/** A row with [icon] before [text], as the customer information screen lists the products. */
@Composable
fun TextRowWithIcon(text: String, modifier: Modifier = Modifier, enabled: Boolean, icon: Painter, onClick: () -> Unit) =
    TextRowWithIcon(text = text, modifier = modifier, enabled = enabled, startIcon = icon, onClick = onClick)
