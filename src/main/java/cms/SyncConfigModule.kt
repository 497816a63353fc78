package cms

/** The shared marker object that the sync configuration's definition is built with. */
typealias SyncConfigModule = nl.fennotec.app.AppMarker
