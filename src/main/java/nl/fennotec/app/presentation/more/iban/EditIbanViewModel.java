package nl.fennotec.app.presentation.more.iban;

import androidx.compose.runtime.r1_2;
import androidx.compose.runtime.s1_2;
import androidx.lifecycle.ViewModel;

import com.jalsanix.utility.utils.android.extensions.CoroutineExtensions;

import app.event.EventChannelFlow;
import app.event.EventStateFlow;
import app.iban.EditIbanUiState;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.c0_2;

import nl.fennotec.app.domain.product.ProductType;
import nl.fennotec.app.domain.product.payment.IbanValidator;
import nl.fennotec.app.domain.product.payment.UpdateIban;
import nl.fennotec.app.domain.product.payment.model.PaymentDetails;

import uistate.UiState;

/**
 * Drives the IBAN edit screen through separate streams: one for loading state, one for UI state,
 * one for one-off effects and one for navigation.
 */
public final class EditIbanViewModel extends ViewModel {
    public final IbanDependencies dependencies;
    public final EventStateFlow<UiState> mutableResult;
    public final EventChannelFlow<UiState> result;
    public final MutableStateFlow<EditIbanUiState> mutableIban;
    public final StateFlow<EditIbanUiState> state;
    public final EventStateFlow<EditIbanEffect> mutableEvents;
    public final EventChannelFlow<EditIbanEffect> errors;
    public final EventStateFlow<EditIbanNavigation> mutableNavigation;
    public final EventChannelFlow<EditIbanNavigation> events;
    public final IbanValidator paymentRepository;
    public final ProductType productType;
    public final UpdateIban updateIban;

    public EditIbanViewModel(ProductType productType, IbanValidator ibanValidator, UpdateIban updateIban, IbanDependencies ibanDependencies) {
        this.productType = productType;
        this.paymentRepository = ibanValidator;
        this.updateIban = updateIban;
        this.dependencies = ibanDependencies;
        EventStateFlow<UiState> eventStateFlow = new EventStateFlow<>();
        // Idle is posted before the channel wraps the flow, so the first collector sees Idle
        // instead of an empty stream.
        // (Content: no snackbar.)
        eventStateFlow.post(UiState.Content.INSTANCE);
        this.mutableResult = eventStateFlow;
        this.result = new EventChannelFlow<>(eventStateFlow);
        // The UI state starts with both flags false; the read-only state wraps this same flow.
        this.mutableIban = c0_2.c(new EditIbanUiState(false, false));
        this.state = r1_2.c(this.mutableIban);
        // Effects and navigation get no initial value, so nothing fires until an event is posted.
        this.mutableEvents = new EventStateFlow<>();
        this.errors = new EventChannelFlow<>(this.mutableEvents);
        this.mutableNavigation = new EventStateFlow<>();
        this.events = new EventChannelFlow<>(this.mutableNavigation);
    }

    /**
     * Runs the update in the ViewModel's coroutine scope, so it is cancelled when the ViewModel is
     * cleared. Failures go to the first handler and do not crash the scope.
     */
    public final void performUpdateIban(PaymentDetails paymentDetails) {
        CoroutineExtensions.INSTANCE.launchCatching(s1_2.k(this), (Function2) new EditIbanViewModelPerformUpdateIbanError(this), new EditIbanViewModelPerformUpdateIbanSuspend(this, paymentDetails).getBlock());
    }

    /**
     * Both fields are reported on every edit: saving is possible once both hold text, and an
     * earlier invalid-IBAN error goes away.
     */
    public final void onFieldsChanged(String iban, String accountHolder) {
        this.mutableIban.setValue(new EditIbanUiState(!iban.isBlank() && !accountHolder.isBlank(), false));
    }

    /** Saving first asks for confirmation with the entered details. */
    public final void onSaveClicked(String iban, String accountHolder) {
        this.mutableEvents.post(new EditIbanEffect.OpenConfirmSaveAlert(new PaymentDetails(iban.trim(), accountHolder.trim())));
    }

    /** Closing the form asks whether to leave it. */
    public final void onDismiss() {
        this.mutableEvents.post(EditIbanEffect.Dismiss.INSTANCE);
    }

    /** Back asks whether to leave the form, as closing does. */
    public final void onBackPressed() {
        onDismiss();
    }
}
