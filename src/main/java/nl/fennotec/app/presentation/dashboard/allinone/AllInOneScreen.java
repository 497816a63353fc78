package nl.fennotec.app.presentation.dashboard.allinone;

import nl.fennotec.app.presentation.generic.analytics.Screen;

import analytics.ConfigRepository;
import tracking.TrackedScreen;

/**
 * Tracked screen that reports itself as Screen.HomeAllInOne.
 */
public final class AllInOneScreen extends TrackedScreen {
  public final ConfigRepository analytics;

  public AllInOneScreen(ConfigRepository analytics) {
    super(analytics);
    this.analytics = analytics;
  }

  @Override
  public final Screen getScreen() {
    return Screen.HomeAllInOne;
  }
}
