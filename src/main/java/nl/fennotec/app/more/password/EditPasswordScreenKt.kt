/*
 * Builds the edit password screen around a Koin-provided EditPasswordViewModel. EditPasswordScreen
 * lays out a Scaffold whose toolbar and body clicks go to the view model, shows snackbars driven
 * by the view model's state, and consumes the view model's one-off events through a
 * PasswordNavigatorImpl built from the current Activity and the NavController. EditPasswordTopBar
 * and EditPasswordContent hold no state and receive only callbacks, so they depend on no view
 * model themselves.
 */
package nl.fennotec.app.more.password

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.password.ui.PasswordNavigatorImpl
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.ArrowTextRow
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.Toolbar
import nl.fennotec.app.generic.compose.composable.stateEventSnackbarHost
import nl.fennotec.app.generic.compose.extension.consumeAsLaunchedEffect
import nl.fennotec.app.presentation.more.password.EditPasswordViewModel
import org.koin.androidx.compose.koinViewModel
import compose.Dimens

@Composable
internal fun EditPasswordScreen(
    navController: NavController,
    viewModel: EditPasswordViewModel = koinViewModel(),
) {
    // The snackbar host follows the view model state and uses the deeplink opening and
    // opening-failed strings as its messages.
    val snackbarHostState = stateEventSnackbarHost(
        viewModel.state,
        stringResource(R.string.deeplink_opening_text),
        stringResource(R.string.deeplink_opening_failed_text),
    )

    Scaffold(
        backgroundColor = colorResource(id = R.color.cultured),
        snackbarHost = snackbarHostState,
        topBar = {
            EditPasswordTopBar(
                onCloseClicked = viewModel::onCloseClicked,
            )
        },
        content = { innerPadding ->
            EditPasswordContent(
                modifier = Modifier.padding(innerPadding),
                onEditPasswordClicked = viewModel::onEditPasswordClicked,
            )
        },
    )

    // The cast throws if the composition's context is not an Activity, so this screen must be
    // hosted with an Activity as its context.
    val activity = LocalContext.current as Activity

    // Keyed on the controller and activity, the navigator is created again only when either
    // changes, not on every recomposition.
    val navigator = remember(navController, activity) {
        PasswordNavigatorImpl(activity, navController)
    }

    // Each event from the view model is handed to the navigator inside a launched effect, outside
    // the composition pass itself.
    viewModel.events.consumeAsLaunchedEffect(navigator)
}

@Composable
internal fun EditPasswordTopBar(
    onCloseClicked: () -> Unit,
) {
    Toolbar(
        title = stringResource(R.string.edit_password_title),
        onActionClicked = onCloseClicked,
    )
}

@Composable
internal fun EditPasswordContent(
    modifier: Modifier = Modifier,
    onEditPasswordClicked: () -> Unit,
) {
    Column(modifier = modifier) {
        BodyText(
            text = stringResource(id = R.string.edit_password_body),
            modifier = Modifier
                .padding(horizontal = Dimens.horizontalPadding)
                .padding(
                    top = Dimens.topPadding,
                    bottom = Dimens.bottomPadding,
                ),
        )
        ArrowTextRow(
            text = stringResource(id = R.string.edit_password_button),
            trailingIcon = painterResource(id = R.drawable.ic_external_link),
            onClick = onEditPasswordClicked,
        )
    }
}
