/*
 * Declares an empty class; it adds no state or behaviour of its own.
 */
package nl.fennotec.app.presentation.dashboard.allinone.voip.packages;

public final class VoipPackagesAllInOneEmpty {
}
