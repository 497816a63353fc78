/*
 * Renders the customer information screen. A stateful entry point collects the view model's
 * status, save-button state and contact details flows, turns its side effects into snackbars, and
 * passes those values and the view-model callbacks to a stateless content composable. The content
 * keeps an editable copy of the customer name in a TextFieldValue state and sends that text when
 * save is clicked. The editable row moves focus and the software keyboard each time its read-only
 * flag changes. Navigation events from the view model go to a navigator built from the hosting
 * activity and NavController.
 */
package nl.fennotec.app.more.information

import android.app.Activity
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import app.contactperson.ContactPersonDetailsUIModel
import kotlinx.coroutines.android.awaitFrame
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.LabeledTextField
import nl.fennotec.app.generic.compose.composable.Toolbar
import nl.fennotec.app.generic.compose.composable.UiStateContent
import nl.fennotec.app.generic.compose.composable.btCard
import nl.fennotec.app.generic.compose.composable.snackbarHostDefault
import nl.fennotec.app.generic.compose.extension.consumeAsLaunchedEffect
import nl.fennotec.app.presentation.more.information.CustomerInformationViewModel
import nl.fennotec.app.presentation.more.information.SaveButtonState
import org.koin.androidx.compose.koinViewModel
import screen.ScreenContainer
import compose.Dimens
import uistate.UiState

/**
 * Entry point that the navigation graph uses, with the view model taken from Koin by default. It
 * owns no UI state of its own: every value below comes from a view-model flow, and every user
 * action goes back to the view model through a method reference.
 */
@Composable
fun CustomerInformationScreen(
    navigator: NavController,
    model: CustomerInformationViewModel = koinViewModel()
) {
    val uiState by model.status.collectAsState()
    val saveButtonState by model.saveButtonState.collectAsState()
    val contactDetails by model.contactDetails.collectAsState()
    // The messages are resolved during composition because stringResource is composable, and they
    // reach the snackbar host as plain text.
    val updatingField = stringResource(R.string.customer_information_update_field_loading)
    val updateFieldError = stringResource(R.string.customer_information_update_field_error)
    val updateNameSuccess = stringResource(R.string.customer_information_update_field_name_success)
    val snackbarHostState = snackbarHostDefault(
        events = model.sideEffects,
        updatingField = updatingField,
        updateFieldError = updateFieldError,
        updateNameSuccess = updateNameSuccess
    )
    Scaffold(
        topBar = {
            Toolbar(
                text = stringResource(id = R.string.customer_information_screen_title),
                onBackClick = { model.onCloseClicked() }
            )
        },
        snackbarHost = snackbarHostState,
        backgroundColor = colorResource(id = R.color.cultured)
    ) { paddingValues ->
        CustomerInformationContent(
            uiState = uiState,
            saveButtonState = saveButtonState,
            contactPerson = contactDetails,
            onCustomerNameChanged = model::onCustomerNameChanged,
            onSaveNameClick = model::onSaveNameClicked,
            onEditCustomerNameClick = model::onEditCustomerNameClicked,
            onReportMoveClick = model::onReportMoveClicked,
            onEnergyClick = model::onEnergyClicked,
            onAllInOneClick = model::onAllInOneClicked,
            onMobileClick = model::onMobileClicked,
            modifier = Modifier.padding(paddingValues)
        )
    }
    // The composition's context must itself be an Activity, otherwise this cast throws.
    val activity = LocalContext.current as Activity
    // The events go to the navigator on this screen's navigation controller: closing pops the
    // back stack (the screen is a destination of the More tab, whose activity stays).
    model.events.consumeAsLaunchedEffect(CustomerInformationNavigator(activity, navigator))
}

@Composable
internal fun CustomerInformationContent(
    uiState: UiState,
    saveButtonState: SaveButtonState,
    contactPerson: ContactPersonDetailsUIModel?,
    onCustomerNameChanged: (name: String) -> Unit,
    onSaveNameClick: (name: String) -> Unit,
    onEditCustomerNameClick: () -> Unit,
    onReportMoveClick: () -> Unit,
    onEnergyClick: () -> Unit,
    onAllInOneClick: () -> Unit,
    onMobileClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // If there is no contact or no name, the field starts out showing the placeholder resource
    // string.
    val name = contactPerson?.name?.value ?: stringResource(R.string.customer_information_name_empty)
    // The remember key is the contact's name, so each new name from the view model creates a fresh
    // state and drops any unsaved edits. The caret goes at the end of the text: a five-character
    // name gives TextRange(5).
    val nameTextFieldValueState =
        remember(contactPerson?.name) { mutableStateOf(TextFieldValue(name, TextRange(name.length))) }
    ScreenContainer(true, Modifier.fillMaxSize()) {
        Column {
            // The caller's modifier, which carries the scaffold padding, gets weight 1 inside the
            // Column. The body therefore fills the space left above the optional save button.
            UiStateContent(uiState, modifier.weight(1f)) {
                // The trailing () calls the composable that CustomerInformationScreenBody returns.
                CustomerInformationScreenBody(
                    customer = contactPerson,
                    onNameChanged = onCustomerNameChanged,
                    onEditNameClick = onEditCustomerNameClick,
                    onReportMoveClick = onReportMoveClick,
                    onEnergyClick = onEnergyClick,
                    onMobileClick = onMobileClick,
                    onAllInOneClick = onAllInOneClick,
                    nameTextFieldValueState = nameTextFieldValueState,
                )()
            }
            // The button is shown for every state except HIDDEN, but only ENABLED makes it
            // clickable.
            if (saveButtonState != SaveButtonState.HIDDEN) {
                Box(
                    modifier = Modifier.background((colorResource(id = R.color.white)))
                ) {
                    btCard(
                        text = stringResource(R.string.customer_information_save_button),
                        enabled = saveButtonState == SaveButtonState.ENABLED,
                        modifier = Modifier.padding(Dimens.contentPadding),
                        onClick = {
                            onSaveNameClick(nameTextFieldValueState.value.text)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Label-and-field row whose text is held in a MutableState owned by the caller. Each edit is
 * written into that state first, and onValueChange then receives the plain string, so the caller's
 * holder stays the single source of the text.
 */
@Composable
internal fun EditableTextFieldRow(
    textFieldValue: MutableState<TextFieldValue>,
    @StringRes labelResId: Int,
    modifier: Modifier = Modifier,
    readOnly: Boolean = true,
    onValueChange: ((String) -> Unit)? = null,
) {
    val focusManager = LocalFocusManager.current
    val keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }

    LabeledTextField(
        value = textFieldValue.value,
        label = stringResource(labelResId),
        modifier = modifier,
        onValueChange = { newValue ->
            textFieldValue.value = newValue
            onValueChange?.invoke(newValue.text)
        },
        readOnly = readOnly,
        requester = focusRequester
    )
    // This runs on first composition and again whenever readOnly changes. Waiting one frame lets
    // the field be composed and laid out before focus is requested. When the row becomes editable,
    // focus is cleared first and then taken by this field, and the keyboard is shown. When it
    // becomes read-only, focus is dropped and the keyboard is hidden. This also happens on the
    // first composition, because readOnly defaults to true.
    LaunchedEffect(readOnly, focusRequester) {
        awaitFrame()
        if (!readOnly) {
            focusManager.clearFocus()
            focusRequester.requestFocus()
            keyboardController?.show()
        } else {
            focusManager.clearFocus()
            keyboardController?.hide()
        }
    }
}

/**
 * Row for display only: the TextFieldValue is rebuilt on each recomposition and no change callback
 * is wired.
 */
@Composable
internal fun ReadOnlyTextRow(
    @StringRes labelResId: Int,
    text: String?,
    modifier: Modifier = Modifier,
) {
    // A null text means the row renders nothing at all.
    text ?: return
    LabeledTextField(
        value = TextFieldValue(text = text),
        label = stringResource(labelResId),
        modifier = modifier,
        readOnly = true
    )
}

/** [CustomerInformationContent] under the name and parameter names its holder class calls it by. */
@Composable
internal fun CustomerInformationScreen(
    state: UiState,
    saveButtonState: SaveButtonState,
    customer: ContactPersonDetailsUIModel?,
    onCustomerNameChanged: (name: String) -> Unit,
    onSaveNameClick: (name: String) -> Unit,
    onEditCustomerNameClick: () -> Unit,
    onReportMoveClick: () -> Unit,
    onEnergyClick: () -> Unit,
    onAllInOneClick: () -> Unit,
    onMobileClick: () -> Unit,
    modifier: Modifier = Modifier,
) = CustomerInformationContent(
    state, saveButtonState, customer, onCustomerNameChanged, onSaveNameClick, onEditCustomerNameClick,
    onReportMoveClick, onEnergyClick, onAllInOneClick, onMobileClick, modifier,
)
