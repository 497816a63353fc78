/*
 * Tracked screen for the mobile SIM card dashboard, reported as HomeMobileSim. Three click
 * trackers each send one fixed event name with an empty parameter map through the same
 * ConfigRepository the parent receives.
 */
package nl.fennotec.app.presentation.dashboard.mobile.simcard;

import nl.fennotec.app.presentation.generic.analytics.Screen;

import analytics.ConfigRepository;

import java.util.Collections;
import tracking.TrackedScreen;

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

	public void trackActivationClicked() {
		// The event name string is the only thing that tells these clicks apart, so renaming it
		// splits the data under a new event.
		navigation.trackEvent(Collections.emptyMap(), "dashboard_mobile_sim_activate_click");
	}

	public void trackNewPhoneNumberClicked() {
		navigation.trackEvent(Collections.emptyMap(), "dashboard_mobile_sim_new_number_click");
	}

	public void trackNewSimCardClicked() {
		navigation.trackEvent(Collections.emptyMap(), "dashboard_mobile_sim_new_simcard_click");
	}
}
