package nl.fennotec.app.presentation.dashboard.model

import app.dashboards.DashboardsUiModel

/** The dashboard tabs model; one class with app.dashboards.DashboardsUiModel. */
typealias DashboardsUIModel = DashboardsUiModel
