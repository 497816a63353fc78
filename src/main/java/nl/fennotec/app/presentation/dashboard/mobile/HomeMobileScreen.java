package nl.fennotec.app.presentation.dashboard.mobile;

import nl.fennotec.app.presentation.generic.analytics.Screen;

import analytics.ConfigRepository;
import tracking.TrackedScreen;

/**
 * Tracked screen for the mobile dashboard; always reports HomeMobile.
 */
public final class HomeMobileScreen extends TrackedScreen {

	public final ConfigRepository navigation;

	public HomeMobileScreen(ConfigRepository dependencies) {
		super(dependencies);
		this.navigation = dependencies;
	}

	@Override
	public Screen getScreen() {
		return Screen.HomeMobile;
	}
}
