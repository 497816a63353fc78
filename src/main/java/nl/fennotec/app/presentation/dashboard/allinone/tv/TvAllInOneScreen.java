/*
 * Tracked screen that reports Screen.HomeAllInOneTv. It passes the analytics repository to
 * TrackedScreen and keeps the same instance, which getTracker returns as is.
 */
package nl.fennotec.app.presentation.dashboard.allinone.tv;

import nl.fennotec.app.presentation.generic.analytics.Screen;

import analytics.ConfigRepository;
import tracking.TrackedScreen;

public final class TvAllInOneScreen extends TrackedScreen {
  public final ConfigRepository analytics;

  public TvAllInOneScreen(ConfigRepository analytics) {
    super(analytics);
    this.analytics = analytics;
  }

  /** The analytics backend, as the details screen reads it. */
  public final ConfigRepository getTracker() {
    return analytics;
  }

  @Override
  public final Screen getScreen() {
    return Screen.HomeAllInOneTv;
  }
}
