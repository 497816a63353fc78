package nl.fennotec.app.presentation.support.faq;

import androidx.lifecycle.ViewModel;

import app.event.EventChannelFlow;
import app.event.EventStateFlow;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.StateFlowKt;

import faq3.SupportFaqParams;

import tracking.Tracker;

/**
 * Holds the FAQ screen state: uiState starts as null until content is set, and one-off events go
 * through events and eventFlow.
 */
public final class FaqViewModel extends ViewModel {
    public final FaqFeature navigator;
    public final SupportFaqParams repository;
    public final Tracker tracker;
    /**
     * ProductOverviewFetcher gets this view model and runs only on the first
     * lazyContent.getValue() call.
     */
    public final Lazy lazyContent = LazyKt.lazy(new ProductOverviewFetcher(this));
    public final StateFlowImpl uiState = (StateFlowImpl) StateFlowKt.MutableStateFlow(null);
    public final EventStateFlow<FaqEvent> events = new EventStateFlow<>();
    /**
     * eventFlow wraps the same events instance, so events posted to one are read through the
     * other.
     */
    public final EventChannelFlow<FaqEvent> eventFlow = new EventChannelFlow<>(events);

    public FaqViewModel(SupportFaqParams supportFaqParams, FaqFeature faqFeature, Tracker tracker) {
        this.repository = supportFaqParams;
        this.navigator = faqFeature;
        this.tracker = tracker;
    }
}
