/*
 * Tracked screen that reports Screen.HomeAllInOne. It hands the analytics repository to
 * TrackedScreen and also keeps its own reference, so that reset can write user properties.
 */
package nl.fennotec.app.presentation.dashboard.allinone;

import nl.fennotec.app.presentation.generic.analytics.Screen;

import analytics.ConfigRepository;
import tracking.TrackedScreen;

public final class AllInOneScreen extends TrackedScreen {
  public final ConfigRepository analytics;

  public AllInOneScreen(ConfigRepository analytics) {
    super(analytics);
    this.analytics = analytics;
  }

  /** Clears the All-in-1 user properties that the dashboard sets, as its view goes. */
  public final void reset() {
    // Each of the four keys is overwritten with an empty string rather than removed, using one
    // setUserProperty call per key.
    for (String key : new String[] {"BA_Contract_State", "BA_Internet", "BA_Tv", "BA_Voip"}) {
      analytics.setUserProperty(key, "");
    }
  }

  @Override
  public final Screen getScreen() {
    return Screen.HomeAllInOne;
  }
}
