package nl.fennotec.app.presentation.more.iban;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.iban.EditIbanSuccessfulArgs;

/**
 * Exposes the payment details from the success arguments as observable state.
 */
public final class IbanStateViewModel extends ViewModel {

    public final MutableLiveData state;

    public IbanStateViewModel(EditIbanSuccessfulArgs editIbanSuccessfulArgs) {
        // The LiveData starts filled with the payment details that were passed in, so observers
        // get a value straight away.
        this.state = new MutableLiveData<>(editIbanSuccessfulArgs.paymentDetails);
    }
}
