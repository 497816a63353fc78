package nl.fennotec.app.generic.compose.composable

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.event.EventChannelFlow
import nl.fennotec.app.R
import uistate.UiState

/** The modal title bar as the IBAN edit screen calls it: [title] and a close action that calls [onBackClick]. */
@Composable
fun MarkenModalTopBar(onBackClick: () -> Unit, title: String) =
    Toolbar(text = title, backIconRes = null, actionIconRes = R.drawable.ic_close, onActionClick = onBackClick)

/** An editable labelled field; [supportingText], when set, shows under it as the field's error. */
@Composable
fun MarkenTextField(
    label: String,
    textFieldState: TextFieldValue,
    onTextFieldChanged: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    supportingText: String? = null,
) = TextFieldComposables.LabeledTextField(
    value = textFieldState,
    label = label,
    modifier = modifier,
    onValueChange = onTextFieldChanged,
    placeholder = supportingText,
)

/** The screen's primary button: [label], clickable only while [buttonEnabled]. */
@Composable
fun MarkenButton(modifier: Modifier = Modifier, label: String, onClick: () -> Unit, buttonEnabled: Boolean = true) =
    textButton(text = label, onClick = onClick, modifier = modifier, enabled = buttonEnabled)

/** The snackbar host of a screen that saves: [loadingMessage] while saving, [errorMessage] when it failed. */
fun EventChannelFlow<UiState>.showErrorOnSnackbarErrors(
    loadingMessage: String,
    errorMessage: String,
    emptyMessage: String?,
): @Composable (SnackbarHostState) -> Unit = stateEventSnackbarHost(this, loadingMessage, errorMessage, emptyMessage)
