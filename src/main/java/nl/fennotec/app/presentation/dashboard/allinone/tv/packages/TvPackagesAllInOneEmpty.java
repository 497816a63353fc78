/*
 * Declares a class that has no members of its own at all.
 */
package nl.fennotec.app.presentation.dashboard.allinone.tv.packages;

public final class TvPackagesAllInOneEmpty {
}
