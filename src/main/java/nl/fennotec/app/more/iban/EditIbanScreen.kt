/*
 * Builds the IBAN edit screen in Compose: EditIbanScreen collects the view model's state and wires
 * its callbacks into a Scaffold with a modal top bar and the form content. EditIbanContent keeps
 * the IBAN and account-holder text in local remembered state. Each field's change listener is
 * built with onFieldsChanged and both field states. The save button's listener is built with
 * onSaveClicked and the same two states. Whether saving is enabled and whether the IBAN error hint
 * shows both come from the view model's state.
 */
package nl.fennotec.app.more.iban

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import compose.Dimens
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.MarkenButton
import nl.fennotec.app.generic.compose.composable.MarkenModalTopBar
import nl.fennotec.app.generic.compose.composable.MarkenTextField
import nl.fennotec.app.generic.compose.composable.SubtitleText
import nl.fennotec.app.generic.compose.composable.showErrorOnSnackbarErrors
import nl.fennotec.app.generic.compose.extension.addPadding
import nl.fennotec.app.presentation.more.iban.EditIbanViewModel

/**
 * Screen entry point that binds the view model to the stateless content below, so the content
 * never touches the view model directly.
 */
@Composable
internal fun EditIbanScreen(
    viewModel: EditIbanViewModel,
    modifier: Modifier = Modifier,
) {
    // collectAsState recomposes this screen whenever the state flow emits, and uiState.value is
    // read inside the content lambda.
    val uiState = viewModel.state.collectAsState()
    val background = colorResource(id = R.color.cultured)
    val snackbarErrorTitle = stringResource(id = R.string.edit_iban_save_loading)
    val snackbarErrorMessage = stringResource(id = R.string.generic_error_body)
    // Error reporting is tied to viewModel.result, not to state: the helper gets the title and
    // body resolved above, and the host it returns is handed to the Scaffold.
    val snackbarHost = viewModel.result.showErrorOnSnackbarErrors(
        snackbarErrorTitle,
        snackbarErrorMessage,
        null,
    )
    // The padding values the Scaffold passes to the content are applied to the form, so the form
    // is not drawn under the top bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            EditIbanModal(
                onBack = viewModel::onDismiss,
            )
        },
        backgroundColor = background,
        snackbarHost = snackbarHost,
    ) { paddingValues ->
        EditIbanContent(
            enabled = uiState.value.enableSaveButton,
            onFieldsChanged = viewModel::onFieldsChanged,
            onSaveClicked = viewModel::onSaveClicked,
            readOnly = uiState.value.readonlyFields,
            modifier = Modifier.padding(paddingValues),
        )
    }
}

/**
 * The back click goes straight to onBack, which EditIbanScreen binds to onDismiss.
 */
@Composable
internal fun EditIbanModal(onBack: () -> Unit) {
    MarkenModalTopBar(
        onBackClick = onBack,
        title = stringResource(R.string.edit_iban_modal_title),
    )
}

/**
 * The field text lives here rather than in the view model, so the view model sees the input only
 * through the two callbacks.
 */
@Composable
internal fun EditIbanContent(
    enabled: Boolean,
    onFieldsChanged: (String, String) -> Unit,
    onSaveClicked: (String, String) -> Unit,
    readOnly: Boolean,
    modifier: Modifier = Modifier,
) {
    // remember keeps each TextFieldValue across recompositions, and both start empty, so no field
    // is prefilled.
    val textFieldStateIbanNumber = remember {
        mutableStateOf(TextFieldValue())
    }
    val textFieldStateAccountHolder = remember {
        mutableStateOf(TextFieldValue())
    }
    Column(
        modifier = modifier,
    ) {
        // Weight 1 gives the scrollable form all the height the button leaves, keeping the button
        // pinned at the bottom while long content scrolls.
        Box(modifier = Modifier.weight(1f)) {
            Column(
                modifier = Modifier
                    .padding(horizontal = Dimens.spacingMedium)
                    .verticalScroll(rememberScrollState()),
            ) {
                SubtitleText(
                    text = stringResource(id = R.string.edit_iban_subtitle),
                    modifier = Modifier.addPadding(top = Dimens.spacingExtraLarge),
                )
                BodyText(
                    text = stringResource(id = R.string.edit_iban_body),
                    modifier = Modifier.addPadding(top = Dimens.spacingSmall),
                )
                MarkenTextField(
                    label = stringResource(id = R.string.edit_iban_iban_hint),
                    textFieldState = textFieldStateIbanNumber.value,
                    onTextFieldChanged = remember(onFieldsChanged) {
                        IbanFieldChangeListener(
                            onFieldsChanged,
                            textFieldStateIbanNumber,
                            textFieldStateAccountHolder,
                        )
                    },
                    modifier = Modifier.addPadding(top = Dimens.spacingLarge)
                        .fillMaxWidth(),
                    supportingText = if (readOnly)
                        stringResource(R.string.edit_iban_invalid_iban_error) else null,
                )
                MarkenTextField(
                    label = stringResource(id = R.string.edit_iban_account_holder_hint),
                    textFieldState = textFieldStateAccountHolder.value,
                    onTextFieldChanged = remember(onFieldsChanged) {
                        AccountHolderFieldChangeListener(
                            onFieldsChanged,
                            textFieldStateAccountHolder,
                            textFieldStateIbanNumber,
                        )
                    },
                    modifier = Modifier.addPadding(top = Dimens.spacingMedium)
                        .fillMaxWidth(),
                )
            }
        }
        // The button sits outside the weighted box, so it stays visible whatever the form's
        // length.
        MarkenButton(
            modifier = Modifier
                .fillMaxWidth()
                .addPadding(bottom = Dimens.spacingMedium)
                .padding(horizontal = Dimens.spacingMedium),
            label = stringResource(id = R.string.edit_iban_save_button_label),
            onClick = remember(onSaveClicked) {
                SaveIbanClickListener(onSaveClicked, textFieldStateIbanNumber, textFieldStateAccountHolder)
            },
            buttonEnabled = enabled,
        )
    }
}
