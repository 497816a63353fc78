package model

import app.dashboards.DashboardsUiModel

/** What the dashboard tab adapter shows pages for: the dashboards model. */
typealias TabSource = DashboardsUiModel
