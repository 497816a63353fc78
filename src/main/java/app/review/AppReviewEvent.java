/*
 * A rating event with a fixed dashboard-opened name that also acts as a value supplier, returning
 * a value read from a measurement-library holder.
 */
package app.review;

import com.google.android.gms.internal.measurement.i9_2;
import com.google.android.gms.internal.measurement.l9_2;

import rating.Event;

import app.measurement.ValueSupplier;

public final class AppReviewEvent implements Event, ValueSupplier {

  private static final String EVENT_NAME = "APP_REVIEW_DASHBOARD_OPENED_EVENT";
  @Override
  public Object supply() {
    return ((l9_2) i9_2.b.get()).v();
  }

  @Override
  public String getName() {
    return EVENT_NAME;
  }
}
