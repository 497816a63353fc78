/*
 * Holds one TvPackagesActivity reference in a final field set at construction.
 */
package nl.fennotec.app.dashboard.allinone.tv.packages;

public final class TvPackagesActivityHolder {
    public final TvPackagesActivity activity;
    public TvPackagesActivityHolder(TvPackagesActivity activity) { this.activity = activity; }
}
