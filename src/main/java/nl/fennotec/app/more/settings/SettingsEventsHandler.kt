package nl.fennotec.app.more.settings

/** The settings screen's handler of its view model's actions, under the name the screen builds it by. */
typealias SettingsEventsHandler = SettingsNavigationActions
