/*
 * Tracked screen for the energy usage details, reported as HomeEnergyUsageDetails through the
 * ConfigRepository handed to the parent.
 */
package nl.fennotec.app.presentation.dashboard.energy.usage;

import nl.fennotec.app.presentation.generic.analytics.Screen;

import analytics.ConfigRepository;
import tracking.TrackedScreen;

public final class EnergyUsageDetailsScreen extends TrackedScreen {
	public final ConfigRepository navigation;
	public final Screen screen;

	public EnergyUsageDetailsScreen(ConfigRepository navigation) {
		super(navigation);
		this.navigation = navigation;
		// Set once at construction, and getScreen returns this field.
		screen = Screen.HomeEnergyUsageDetails;
	}

	/** Reports the screen each time the usage details come to the foreground. */
	public final void refresh() {
		// Uses the inherited onResume, so refreshing reports exactly as a normal resume does.
		onResume();
	}

	@Override
	public Screen getScreen() {
		return screen;
	}
}
