/*
 * Tracked screen that reports Screen.HomeAllInOneTvPackages. It passes the analytics repository to
 * TrackedScreen and keeps its own reference in a public field.
 */
package nl.fennotec.app.presentation.dashboard.allinone.tv.packages;

import nl.fennotec.app.presentation.generic.analytics.Screen;

import analytics.ConfigRepository;
import tracking.TrackedScreen;

public final class TvPackagesAllInOneScreen extends TrackedScreen {
  public final ConfigRepository analytics;

  public TvPackagesAllInOneScreen(ConfigRepository analytics) {
    super(analytics);
    this.analytics = analytics;
  }

  @Override
  public final Screen getScreen() {
    return Screen.HomeAllInOneTvPackages;
  }
}
