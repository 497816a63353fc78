/*
 * Holds one SimCardFragment reference in a public final field.
 */
package nl.fennotec.app.dashboard.mobile.simcard;

public final class SimCardFragmentHolder {
  public final SimCardFragment fragment;

  public SimCardFragmentHolder(SimCardFragment fragment) {
    this.fragment = fragment;
  }
}
