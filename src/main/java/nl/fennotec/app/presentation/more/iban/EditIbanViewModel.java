package nl.fennotec.app.presentation.more.iban;

import androidx.compose.runtime.r1_2;
import androidx.compose.runtime.s1_2;
import androidx.lifecycle.ViewModel;

import com.jalsanix.utility.utils.android.extensions.CoroutineExtensions;

import app.event.EventChannelFlow;
import app.event.EventStateFlow;
import app.iban.EditIbanUiState;

import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.c0_2;
import kotlinx.coroutines.flow.t_2;

import nl.fennotec.app.domain.product.ProductType;
import nl.fennotec.app.domain.product.payment.IbanValidator;
import nl.fennotec.app.domain.product.payment.UpdateIban;
import nl.fennotec.app.domain.product.payment.model.PaymentDetails;

import state.UiState;

/**
 * Drives the IBAN edit screen through separate streams: one for loading state, one for UI state,
 * one for one-off effects and one for navigation.
 */
public final class EditIbanViewModel extends ViewModel {
    public final IbanDependencies dependencies;
    public final EventStateFlow<UiState> events;
    public final EventChannelFlow<UiState> getEvents;
    public final StateFlowImpl mutableState;
    public final t_2 state;
    public final EventStateFlow<EditIbanEffect> mutableEvents;
    public final EventChannelFlow<EditIbanEffect> effects;
    public final EventStateFlow<EditIbanNavigation> mutableNavigation;
    public final EventChannelFlow<EditIbanNavigation> navigation;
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
        eventStateFlow.post(UiState.Idle.instance);
        this.events = eventStateFlow;
        this.getEvents = new EventChannelFlow<>(eventStateFlow);
        // The UI state starts with both flags false; the read-only state wraps this same flow.
        this.mutableState = c0_2.c(new EditIbanUiState(false, false));
        this.state = r1_2.c(this.mutableState);
        // Effects and navigation get no initial value, so nothing fires until an event is posted.
        this.mutableEvents = new EventStateFlow<>();
        this.effects = new EventChannelFlow<>(this.mutableEvents);
        this.mutableNavigation = new EventStateFlow<>();
        this.navigation = new EventChannelFlow<>(this.mutableNavigation);
    }

    /**
     * Runs the update in the ViewModel's coroutine scope, so it is cancelled when the ViewModel is
     * cleared. Failures go to the first handler and do not crash the scope.
     */
    public final void performUpdateIban(PaymentDetails paymentDetails) {
        CoroutineExtensions.launchCatching(s1_2.k(this), new EditIbanViewModel$performUpdateIban$1(this), new EditIbanViewModel$performUpdateIban$2(this, paymentDetails, null));
    }
}
