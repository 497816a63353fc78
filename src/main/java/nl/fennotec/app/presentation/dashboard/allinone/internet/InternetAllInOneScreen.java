/*
 * Tracked screen that reports Screen.HomeAllInOneInternet. It passes the analytics repository to
 * TrackedScreen and also keeps it in a public field, which getAnalyticsTracker returns unchanged.
 */
package nl.fennotec.app.presentation.dashboard.allinone.internet;

import nl.fennotec.app.presentation.generic.analytics.Screen;

import analytics.ConfigRepository;
import tracking.TrackedScreen;

public final class InternetAllInOneScreen extends TrackedScreen {
  public final ConfigRepository analytics;

  public InternetAllInOneScreen(ConfigRepository analytics) {
    super(analytics);
    this.analytics = analytics;
  }

  /** The analytics backend, as the details view model reads it. */
  public final ConfigRepository getAnalyticsTracker() {
    return analytics;
  }

  @Override
  public final Screen getScreen() {
    return Screen.HomeAllInOneInternet;
  }
}
