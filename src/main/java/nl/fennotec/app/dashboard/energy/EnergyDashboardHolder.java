package nl.fennotec.app.dashboard.energy;

/**
 * Holds a reference to the fragment, keeping it reachable for as long as the holder lives.
 */
public final class EnergyDashboardHolder {
    public final EnergyDashboardFragment fragment;

    public EnergyDashboardHolder(EnergyDashboardFragment fragment) {
        this.fragment = fragment;
    }
}
