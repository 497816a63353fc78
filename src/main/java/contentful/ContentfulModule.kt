package contentful

/** The shared marker object that the content module's definitions are built with. */
typealias ContentfulModule = nl.fennotec.app.AppMarker
