/*
 * Holds one AllInOneDashboardFragment reference in a final field that is set once at construction.
 */
package nl.fennotec.app.dashboard.allinone;

public final class AllInOneDashboardFragmentHolder {
    public final AllInOneDashboardFragment fragment;
    public AllInOneDashboardFragmentHolder(AllInOneDashboardFragment fragment) { this.fragment = fragment; }
}
