/*
 * Keeps the payment details shown after a successful IBAN edit in a MutableLiveData, seeded from
 * the successful-edit arguments at construction, so the field already holds them before anything
 * else is posted.
 */
package nl.fennotec.app.presentation.more.iban;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.iban.EditIbanSuccessfulArgs;
import nl.fennotec.app.domain.product.payment.model.PaymentDetails;

public final class IbanStateViewModel extends ViewModel {

    public final MutableLiveData<PaymentDetails> state;

    public IbanStateViewModel(EditIbanSuccessfulArgs editIbanSuccessfulArgs) {
        this.state = new MutableLiveData<>(editIbanSuccessfulArgs.paymentDetails);
    }
}
