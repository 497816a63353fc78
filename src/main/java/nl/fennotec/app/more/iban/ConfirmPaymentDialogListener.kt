/*
 * Dialog callback that asks the activity's view model to update the IBAN with the payment details
 * fixed at construction.
 */
package nl.fennotec.app.more.iban

import android.content.DialogInterface
import nl.fennotec.app.domain.product.payment.model.PaymentDetails

class ConfirmPaymentDialogListener(
    private val activity: EditIbanActivity,
    private val paymentDetails: PaymentDetails
) : (DialogInterface) -> Unit {

    override fun invoke(di: DialogInterface) {
        activity.viewModel.performUpdateIban(paymentDetails)
    }
}
