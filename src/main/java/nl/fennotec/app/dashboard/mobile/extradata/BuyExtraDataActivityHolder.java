/*
 * Holds a single BuyExtraDataActivity reference in a public final field.
 */
package nl.fennotec.app.dashboard.mobile.extradata;

public final class BuyExtraDataActivityHolder {
  public final BuyExtraDataActivity activity;

  public BuyExtraDataActivityHolder(BuyExtraDataActivity activity) {
    this.activity = activity;
  }
}
