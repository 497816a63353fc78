package nl.fennotec.app.presentation.dashboard.energy.free.details;

import androidx.compose.runtime.s1_2;
import androidx.lifecycle.w0_2;

import com.jalsanix.utility.utils.android.extensions.CoroutineExtensions;

import app.event.EventChannelFlow;
import app.event.EventStateFlow;

import energy3.TelnoRaDetailsArgs;

import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.c0_2;
import kotlinx.coroutines.u1_2;

import lang.LazyValue;

import nl.fennotec.app.dashboard.energy.insight.ExtraDataActions;
import nl.fennotec.app.domain.product.energy.EnergyMapper;
import nl.fennotec.app.domain.product.energy.free.GetTelnoRaInsight;

import state.ComparisonState;

/**
 * View model for the free energy details screen. It holds the insight state and a one-off event
 * stream.
 */
public final class TelnoRaDetailsViewModel extends w0_2 {

    public final TelnoRaDetailsArgs context;
    public final EnergyMapper energyRepository;
    public final DismissOfferLambda tracker;
    public final GetTelnoRaInsight insightUseCase;
    public final TelnoRaDetailsTracking analytics;
    /**
     * The state starts as Failure until fetchInsight publishes a result.
     */
    public final StateFlowImpl stateFlow = c0_2.c(ComparisonState.Failure.INSTANCE);
    /**
     * The insight is computed lazily, on first access, through ExtraDataActions with 2 and this
     * view model.
     */
    public final LazyValue lazyInsight = kotlin.a_2.b(new ExtraDataActions(2, this));
    /**
     * Events are posted to eventChannel, and eventFlow is the stream observers collect from that
     * same channel.
     */
    public final EventStateFlow<TelnoRaDetailsEvent> eventChannel = new EventStateFlow<>();
    public final EventChannelFlow<TelnoRaDetailsEvent> eventFlow = new EventChannelFlow<>(this.eventChannel);

    public TelnoRaDetailsViewModel(TelnoRaDetailsArgs energyDetailsArgs,
                                      EnergyMapper energyRepository,
                                      DismissOfferLambda tracker,
                                      GetTelnoRaInsight insightUseCase,
                                      TelnoRaDetailsTracking analytics) {
        this.context = energyDetailsArgs;
        this.energyRepository = energyRepository;
        this.tracker = tracker;
        this.insightUseCase = insightUseCase;
        this.analytics = analytics;
    }

    /**
     * Launches the insight load in this view model's scope. The first lambda handles any thrown
     * error, so a failure goes to that handler instead of crashing the scope. The returned job can
     * be used to cancel the load.
     */
    public final u1_2 fetchInsight() {
        return CoroutineExtensions.launchCatching(s1_2.k(this), new TelnoRaDetailsViewModel$fetchInsight$1(this), new TelnoRaDetailsViewModel$fetchInsight$2(this, null));
    }
}
