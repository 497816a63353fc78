package nl.fennotec.app.presentation.feedback;

import androidx.lifecycle.w0_2;

import core.LazyValue;

import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.c0_2;

import nl.fennotec.app.domain.product.FetchFeedbackIdentifier;

/**
 * Holds the feedback identifier state; the collector is created lazily on first access.
 */
public final class FeedbackViewModel extends w0_2 {
    public final FetchFeedbackIdentifier fetchFeedbackIdentifier;
    public final StateFlowImpl feedbackState;
    public final LazyValue lazyFeedbackState;

    public FeedbackViewModel(FetchFeedbackIdentifier fetchFeedbackIdentifier) {
        this.fetchFeedbackIdentifier = fetchFeedbackIdentifier;
        // The state starts as null until an identifier has been collected.
        this.feedbackState = c0_2.c(null);
        this.lazyFeedbackState = kotlin.a_2.b(new FeedbackIdentifiersCollector(this));
    }
}
