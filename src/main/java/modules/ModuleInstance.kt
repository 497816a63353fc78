package modules

/** The marker the module definitions are constructed with. */
typealias ModuleInstance = nl.fennotec.app.AppMarker
