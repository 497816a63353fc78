/*
 * Composable that passes its NavController and EditPasswordViewModel straight to
 * EditPasswordScreen, adding no state or layout of its own.
 */
package app.password.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import nl.fennotec.app.more.password.EditPasswordScreen
import nl.fennotec.app.presentation.more.password.EditPasswordViewModel

@Composable
internal fun EditPasswordScreenContent(
    navController: NavController,
    viewModel: EditPasswordViewModel
) {
    EditPasswordScreen(navController, viewModel)
}
