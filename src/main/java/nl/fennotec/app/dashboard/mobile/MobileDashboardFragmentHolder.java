/*
 * Holds a single MobileDashboardFragment reference, set once in the constructor.
 */
package nl.fennotec.app.dashboard.mobile;

public final class MobileDashboardFragmentHolder {

    public final MobileDashboardFragment fragment;

    public MobileDashboardFragmentHolder(MobileDashboardFragment fragment) {
        this.fragment = fragment;
    }
}
