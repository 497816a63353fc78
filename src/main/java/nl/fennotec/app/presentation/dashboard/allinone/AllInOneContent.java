/*
 * Wraps one AllInOneDashboardStrings value in a final field set at construction.
 */
package nl.fennotec.app.presentation.dashboard.allinone;

public final class AllInOneContent {
  public final AllInOneDashboardStrings content;

  public AllInOneContent(AllInOneDashboardStrings content) {
    this.content = content;
  }
}
