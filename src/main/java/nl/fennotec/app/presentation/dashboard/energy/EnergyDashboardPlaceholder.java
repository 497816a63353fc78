package nl.fennotec.app.presentation.dashboard.energy;

public final class EnergyDashboardPlaceholder {
}
