/*
 * Hosts the IBAN editing screen and turns the view model's output into Android actions. Navigation
 * events and effect events are collected once the activity is created, then the Compose content is
 * set. Navigation finishes this screen and opens the success screen with the new payment details;
 * effects show leave or save confirmation dialogs. Back presses go to the view model instead of
 * closing the activity directly.
 */
package nl.fennotec.app.more.iban

import android.content.Intent
import android.os.Bundle
import app.main.ComposeActivity
import com.jalsanix.utility.utils.android.extensions.collectIn
import compose.setActivityContent
import app.event.Event
import nl.fennotec.app.R
import nl.fennotec.app.deeplink.DeeplinkDependencyFactory
import nl.fennotec.app.presentation.more.iban.EditIbanEffect
import nl.fennotec.app.presentation.more.iban.EditIbanNavigation
import nl.fennotec.app.presentation.more.iban.EditIbanViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.createDialog

class EditIbanActivity : ComposeActivity() {

    /**
     * The view model comes from Koin, built with a DeeplinkDependencyFactory for this activity as
     * its parameters.
     */
    val viewModel by viewModel<EditIbanViewModel>(parameters = DeeplinkDependencyFactory(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collectors are tied to this activity's lifecycle, so events and errors are handled only
        // while it is active.
        viewModel.events.collectIn(this@EditIbanActivity, ::handleNavigationEvent)
        viewModel.errors.collectIn(this@EditIbanActivity, ::handleActionEvent)

        setActivityContent(
            content = {
                EditIbanScreen(viewModel)
            }
        )
    }

    private fun handleNavigationEvent(it: Event<EditIbanNavigation>?) {
        // A null event consumes to null and falls into the no-navigation branch.
        when (val navigation = it?.consume()) {
            is EditIbanNavigation.OpenPaymentDetails -> {
                // Finishing first keeps the edit screen off the back stack behind the success
                // screen.
                finish()
                val payment = navigation.paymentDetails
                val nextPage = Intent(this, EditIbanSuccesfulActivity::class.java)
                // The success screen must read the details under this exact key.
                nextPage.putExtra("EDIT_IBAN_NEW_IBAN_KEY", payment)
                startActivity(nextPage)
            }
            null -> { /* No navigation */
            }
        }
    }

    private fun handleActionEvent(it: Event<EditIbanEffect>?) {
        when (val action = it?.consume()) {
            is EditIbanEffect.Dismiss -> {
                createDialog(
                    this@EditIbanActivity,
                    R.string.edit_iban_confirm_leave_title,
                    R.string.edit_iban_confirm_leave_body,
                    R.string.edit_iban_confirm_leave_accept,
                    R.string.cancel,
                    // Leaving bypasses the view model's back handling
                    { super.onBackPressed() },
                    { }
                ).show()
            }

            is EditIbanEffect.OpenConfirmSaveAlert -> {
                val paymentDetails = action.paymentDetails
                // Accepting and dismissing are handled by separate listeners; the accept listener
                // receives the pending payment details.
                createDialog(
                    this,
                    R.string.edit_iban_confirm_edit_title,
                    R.string.edit_iban_confirm_edit_body,
                    R.string.edit_iban_confirm_leave_accept,
                    R.string.cancel,
                    ConfirmPaymentDialogListener(this, paymentDetails),
                    DismissPaymentDialogListener()
                ).show()
            }

            null -> { /* No actions */
            }
        }
    }

    /**
     * The activity closes only through the Dismiss dialog's accept action or through finish on
     * navigation.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }
}
