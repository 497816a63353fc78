/*
 * Holds every input of the customer information screen as properties and, when invoked inside a
 * composition, passes them unchanged, by name, to CustomerInformationScreen. Bundling them in one
 * object lets a caller assemble the screen's arguments in one place and draw it later with a
 * single call. Name editing arrives as three callbacks: one for text changes, one for saving with
 * the name text, and one for switching edit mode.
 */
package nl.fennotec.app.more.information

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.contactperson.ContactPersonDetailsUIModel
import nl.fennotec.app.presentation.more.information.SaveButtonState
import uistate.UiState

class CustomerInformationScreenContent(
    val state: UiState,
    val saveButtonState: SaveButtonState,
    val customer: ContactPersonDetailsUIModel?,
    val onCustomerNameChanged: (String) -> Unit,
    val onSaveNameClick: (String) -> Unit,
    val onEditCustomerNameClick: () -> Unit,
    val onReportMoveClick: () -> Unit,
    val onEnergyClick: () -> Unit,
    val onAllInOneClick: () -> Unit,
    val onMobileClick: () -> Unit,
    val modifier: Modifier
) {
    @Composable
    operator fun invoke() = CustomerInformationScreen(
        state = state,
        saveButtonState = saveButtonState,
        customer = customer,
        onCustomerNameChanged = onCustomerNameChanged,
        onSaveNameClick = onSaveNameClick,
        onEditCustomerNameClick = onEditCustomerNameClick,
        onReportMoveClick = onReportMoveClick,
        onEnergyClick = onEnergyClick,
        onAllInOneClick = onAllInOneClick,
        onMobileClick = onMobileClick,
        modifier = modifier
    )
}
