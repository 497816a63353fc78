package nl.fennotec.app.presentation.dashboard.allinone.voip;

import nl.fennotec.app.presentation.generic.analytics.Screen;

import analytics.ConfigRepository;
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

  /** The user opened the phone settings in the portal. */
  public final void voipSettings() {
    analytics.trackEvent("ba_voip_settings", null, null);
  }

  /** The user opened the phone details in the portal. */
  public final void voipDetails() {
    analytics.trackEvent("ba_voip_details", null, null);
  }

  @Override
  public final Screen getScreen() {
    return Screen.HomeAllInOneVoip;
  }
}
