package nl.fennotec.app.presentation.dashboard.allinone.voip;

import nl.fennotec.app.presentation.generic.analytics.Screen;

import tracking.ConfigRepository;
import tracking.TrackedScreen;

/**
 * Tracked screen that reports itself as Screen.HomeAllInOneVoip.
 */
public final class VoipAllInOneScreen extends TrackedScreen {
  public final ConfigRepository analytics;

  public VoipAllInOneScreen(ConfigRepository analytics) {
    super(analytics);
    this.analytics = analytics;
  }

  @Override
  public final Screen getScreen() {
    return Screen.HomeAllInOneVoip;
  }
}
