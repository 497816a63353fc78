/*
 * All three names are the same AppMarker type, so any AppMarker value fits wherever one of them is
 * asked for.
 */
package modules

/** The markers the auth, content and regular client definitions are constructed with. */
typealias AuthModule = nl.fennotec.app.AppMarker
typealias ContentModule = nl.fennotec.app.AppMarker
typealias RegularClientModule = nl.fennotec.app.AppMarker
