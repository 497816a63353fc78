/*
 * Tracked screen that reports Screen.HomeCombiDiscount; it passes null to TrackedScreen as its
 * analytics repository and keeps no field of its own.
 */
package nl.fennotec.app.presentation.dashboard.discount;

import nl.fennotec.app.presentation.generic.analytics.Screen;

import tracking.TrackedScreen;

public final class CombiDiscountScreen extends TrackedScreen {
  @Override
  public final Screen getScreen() {
    return Screen.HomeCombiDiscount;
  }

  public CombiDiscountScreen() {
    super(null);
  }
}
