/*
 * Drives the free energy details screen. It holds the insight state, loads the insight through a
 * coroutine launch that catches failures, and turns clicks into logged analytics events plus
 * one-off actions. Actions posted to eventChannel reach the screen through eventFlow, which wraps
 * that channel and is what getEvents returns. The view state is reached only through lazyInsight,
 * and a retry calls fetchInsight again.
 */
package nl.fennotec.app.presentation.dashboard.energy.free.details;

import androidx.compose.runtime.s1_2;
import androidx.lifecycle.ViewModel;
import analytics.ConfigRepository;

import com.jalsanix.utility.utils.android.extensions.LaunchExtensionKt;

import app.event.EventChannelFlow;
import app.event.EventStateFlow;

import energy3.TelnoRaDetailsArgs;
import energy3.TelnoRaDetailsUIModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;



import nl.fennotec.app.dashboard.energy.insight.ExtraDataActions;
import nl.fennotec.app.domain.product.energy.EnergyMapper;
import nl.fennotec.app.domain.product.energy.free.GetTelnoRaInsight;

import state.ComparisonState;

public final class TelnoRaDetailsViewModel extends ViewModel {

    public final TelnoRaDetailsArgs context;
    public final EnergyMapper energyRepository;
    public final ConfigRepository tracker;
    public final GetTelnoRaInsight insightUseCase;
    public final TelnoRaDetailsTracking analytics;
    /**
     * The state starts as Loading until fetchInsight publishes a result.
     */
    public final MutableStateFlow<ComparisonState<TelnoRaDetailsUIModel, Unit>> stateFlow = StateFlowKt.MutableStateFlow(ComparisonState.Loading.INSTANCE);
    /**
     * The initializer is an ExtraDataActions built with 2 and this view model. getViewState casts
     * its value to the state flow type, so it must yield a StateFlow or that cast fails.
     */
    public final Lazy<Object> lazyInsight = LazyKt.lazy(new ExtraDataActions(2, this));
    public final EventStateFlow<TelnoRaDetailsAction> eventChannel = new EventStateFlow<>();
    /**
     * Wraps eventChannel, so each action posted there reaches whoever collects getEvents.
     */
    public final EventChannelFlow<TelnoRaDetailsAction> eventFlow = new EventChannelFlow<>(this.eventChannel);

    public TelnoRaDetailsViewModel(TelnoRaDetailsArgs energyDetailsArgs,
                                      EnergyMapper energyRepository,
                                      ConfigRepository tracker,
                                      GetTelnoRaInsight insightUseCase,
                                      TelnoRaDetailsTracking analytics) {
        this.context = energyDetailsArgs;
        this.energyRepository = energyRepository;
        this.tracker = tracker;
        this.insightUseCase = insightUseCase;
        this.analytics = analytics;
    }

    public final Job fetchInsight() {
        // Failures inside LoadInsightBlock go to FetchInsightErrorHandler instead of escaping the
        // launch. Each call starts a new job and returns it.
        return LaunchExtensionKt.launchCatching(s1_2.k(this), new FetchInsightErrorHandler(this), new LoadInsightBlock(this));
    }

    // The screen's side (the screen calls these members by their Kotlin property and method names).

    /** The screen's state; its first read loads the insight. */
    @SuppressWarnings("unchecked")
    public final StateFlow<ComparisonState<TelnoRaDetailsUIModel, Unit>> getViewState() {
        return (StateFlow<ComparisonState<TelnoRaDetailsUIModel, Unit>>) lazyInsight.getValue();
    }

    public final EventChannelFlow<TelnoRaDetailsAction> getEvents() {
        return eventFlow;
    }

    public final void onRetryInsightsClicked() {
        // A retry goes through fetchInsight, so it uses the same error handler and load block as
        // the first load. The returned Job is not kept.
        fetchInsight();
    }

    /** Opens the content page on why to use the free energy. */
    public final void onWhyTelnoRaClicked() {
        // The event is logged before the action is posted, and both extra arguments are null. The
        // click on the Instagram page follows the same order.
        tracker.logEvent("Free_Energy_Why_Clicked", null, null);
        eventChannel.post(new TelnoRaDetailsAction.ReasonsForTelnoRa("why_use_free_energy"));
    }

    /** Opens the free energy tips at [url] (the Instagram page). */
    public final void onInstagramClicked(String url) {
        tracker.logEvent("Free_Energy_Instagram_Clicked", null, null);
        eventChannel.post(new TelnoRaDetailsAction.OpenUrl(url));
    }
}
