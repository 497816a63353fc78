package app.dashboard5

/** The dashboards' daily readings and allocation mandates, as the energy dashboard's screen and cards name them. */
typealias Mandate = dashboardui.MandatesUIModel
