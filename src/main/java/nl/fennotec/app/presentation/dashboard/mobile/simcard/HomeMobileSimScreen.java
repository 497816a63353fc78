package nl.fennotec.app.presentation.dashboard.mobile.simcard;

import nl.fennotec.app.presentation.generic.analytics.Screen;

import tracking.ConfigRepository;
import tracking.TrackedScreen;

/**
 * Tracked screen for the mobile SIM page; always reports HomeMobileSim.
 */
public final class HomeMobileSimScreen extends TrackedScreen {
	public final ConfigRepository navigation;

	public HomeMobileSimScreen(ConfigRepository navigation) {
		super(navigation);
		this.navigation = navigation;
	}

	@Override
	public Screen getScreen() {
		return Screen.HomeMobileSim;
	}
}
