package dashboard

import app.dashboards.DashboardsUiModel

/** The dashboards that DashboardViewModel builds; one class with app.dashboards.DashboardsUiModel. */
typealias Dashboard = DashboardsUiModel
