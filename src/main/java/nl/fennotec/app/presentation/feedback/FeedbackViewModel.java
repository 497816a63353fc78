package nl.fennotec.app.presentation.feedback;

import androidx.lifecycle.w0_2;

import kotlin.Lazy;

import java.util.Map;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.c0_2;

import nl.fennotec.app.domain.product.FetchFeedbackIdentifier;

/**
 * Holds the feedback identifier state; the collector is created lazily on first access.
 */
public final class FeedbackViewModel extends w0_2 {
    public final FetchFeedbackIdentifier fetchFeedbackIdentifier;
    final MutableStateFlow<Map<String, Object>> feedbackState;
    public final Lazy lazyFeedbackState;

    public FeedbackViewModel(FetchFeedbackIdentifier fetchFeedbackIdentifier) {
        this.fetchFeedbackIdentifier = fetchFeedbackIdentifier;
        // The state starts as null until an identifier has been collected.
        this.feedbackState = c0_2.c(null);
        this.lazyFeedbackState = kotlin.a_2.b(new FeedbackIdentifiersCollector(this));
    }

    /** The feedback identifiers, as the activity reads them: collected on the first read, null until they arrive. */
    @SuppressWarnings("unchecked")
    public final StateFlow<Map<String, Object>> getFeedbackState() {
        return (StateFlow<Map<String, Object>>) lazyFeedbackState.getValue();
    }

    /** The use case, under the name the identifiers' collector reads it by. */
    public final FetchFeedbackIdentifier getFeedbackIdentifierProvider() {
        return fetchFeedbackIdentifier;
    }
}
