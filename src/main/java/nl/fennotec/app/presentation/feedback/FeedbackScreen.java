package nl.fennotec.app.presentation.feedback;

import nl.fennotec.app.presentation.generic.analytics.Screen;

import analytics.ConfigRepository;
import tracking.TrackedScreen;

/**
 * Tracked screen for the feedback page; always reports MoreFeedback.
 */
public final class FeedbackScreen extends TrackedScreen {

	@Override
	public Screen getScreen() {
		return Screen.MoreFeedback;
	}

	public FeedbackScreen() {
		// Passes null to the tracked screen constructor because this screen has no dependency.
		super(null);
	}

	/** Reports the screen through the given analytics backend, as app/di2/ProductMobileDefinitions.kt builds it. */
	public FeedbackScreen(ConfigRepository analytics) {
		super(analytics);
	}
}
