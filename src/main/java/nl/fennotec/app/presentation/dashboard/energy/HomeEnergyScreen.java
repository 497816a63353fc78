/*
 * Tracked screen that reports Screen.HomeEnergy. It hands the analytics repository to
 * TrackedScreen and also keeps it in a public field.
 */
package nl.fennotec.app.presentation.dashboard.energy;

import nl.fennotec.app.presentation.generic.analytics.Screen;

import analytics.ConfigRepository;
import tracking.TrackedScreen;

public final class HomeEnergyScreen extends TrackedScreen {
  public final ConfigRepository analytics;

  public HomeEnergyScreen(ConfigRepository analytics) {
    super(analytics);
    this.analytics = analytics;
  }

  @Override
  public final Screen getScreen() {
    return Screen.HomeEnergy;
  }
}
