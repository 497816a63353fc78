/*
 * Builds the SIM card activation screen from a scaffold. Its toolbar sends back presses to the
 * view model, and its snackbar host shows the view model state with loading and error texts. Its
 * body collects a numeric code in remembered local state. Only a tap on the activate button hands
 * that text to onActivateClick, after hiding the keyboard. The button stays disabled while the
 * field is empty.
 */
package nl.fennotec.app.dashboard.mobile.simcard.activate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import compose.Dimens
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.TextFieldComposables.LabeledTextField
import nl.fennotec.app.generic.compose.composable.textButton
import nl.fennotec.app.generic.compose.composable.Toolbar
import nl.fennotec.app.generic.compose.composable.stateEventSnackbarHost
import nl.fennotec.app.generic.compose.extension.spacing
import nl.fennotec.app.presentation.dashboard.mobile.simcard.activate.SimCardActivateViewModel

/**
 * The caller's modifier reaches only the body, where it is combined with the scaffold's inner
 * padding so the content sits below the toolbar.
 */
@Composable
fun SimCardActiveScreen(
    viewModel: SimCardActivateViewModel,
    modifier: Modifier = Modifier,
) {
    val loadingMessage = stringResource(R.string.sim_card_activation_loading)
    val errorMessage = stringResource(R.string.sim_card_activation_error)
    // Both messages are resolved first because they are composable lookups, and the host built
    // from them fills the Scaffold's snackbarHost slot.
    val snackbarHost = stateEventSnackbarHost(
        state = viewModel.state,
        loadingMessage = loadingMessage,
        errorMessage = errorMessage,
    )

    Scaffold(
        topBar = {
            SimCardActivateToolbar(onPopBackStack = viewModel::popBackStackAction)
        },
        snackbarHost = snackbarHost,
        backgroundColor = colorResource(R.color.cultured),
        content = {
            SimCardActivateContent(
                onActivateClick = viewModel::onActivateClick,
                modifier = modifier.padding(it),
            )
        },
    )
}

@Composable
fun SimCardActivateToolbar(
    onPopBackStack: () -> Unit,
) {
    Toolbar(
        text = stringResource(R.string.sim_card_activation_toolbar_title),
        onBackClick = onPopBackStack,
    )
}

@Composable
fun SimCardActivateContent(
    onActivateClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(horizontal = Dimens.screenPadding)
            .fillMaxSize(),
    ) {
        BodyText(
            modifier = Modifier.spacing(top = Dimens.screenPadding),
            text = stringResource(R.string.sim_card_activation_body),
        )

        // remember keeps the typed value across recompositions. The value starts empty, so the
        // button starts disabled.
        val inputField = remember {
            mutableStateOf(
                value = TextFieldValue(
                    text = "",
                ),
            )
        }

        // The Number keyboard type only picks the soft keyboard shown; it does not filter input.
        // onValueChange stores each edit as given, so activation sends exactly the field's text.
        LabeledTextField(
            modifier = Modifier.spacing(top = Dimens.inputSpacing),
            value = inputField.value,
            label = stringResource(R.string.sim_card_activation_input_field_hint),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
            ),
            onValueChange = {
                inputField.value = it
            },
        )

        // Keeps the activate button pinned to the bottom of the screen
        Column(
            modifier = Modifier.fillMaxSize().spacing(bottom = Dimens.screenPadding),
            verticalArrangement = Arrangement.Bottom,
        ) {
            // Read here in composition because the click lambda runs outside it. The controller
            // can be null, hence the safe call.
            val keyboardController = LocalSoftwareKeyboardController.current

            // An empty text "" disables the button and a text such as "1" enables it, so
            // onActivateClick is never called with empty text.
            textButton(
                text = stringResource(R.string.sim_card_activation_activate_button),
                onClick = {
                    keyboardController?.hide()
                    onActivateClick(inputField.value.text)
                },
                enabled = inputField.value.text.isNotEmpty(),
            )
        }
    }
}
