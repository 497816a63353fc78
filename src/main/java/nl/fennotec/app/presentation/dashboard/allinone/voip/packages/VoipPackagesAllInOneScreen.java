/*
 * Tracked screen that reports Screen.HomeAllInOneVoipPackages. It hands the analytics repository
 * to TrackedScreen and keeps the same reference in a public field.
 */
package nl.fennotec.app.presentation.dashboard.allinone.voip.packages;

import nl.fennotec.app.presentation.generic.analytics.Screen;

import analytics.ConfigRepository;
import tracking.TrackedScreen;

public final class VoipPackagesAllInOneScreen extends TrackedScreen {
  public final ConfigRepository analytics;

  public VoipPackagesAllInOneScreen(ConfigRepository analytics) {
    super(analytics);
    this.analytics = analytics;
  }

  @Override
  public final Screen getScreen() {
    return Screen.HomeAllInOneVoipPackages;
  }
}
