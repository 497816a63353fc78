package app.logging

/** The edit password screen's name for the app's logger. */
typealias Logger = logging.Logger
