/*
 * Holds one InternetDetailsActivity reference in a final field that is set once at construction.
 */
package nl.fennotec.app.dashboard.allinone.internet;

public final class InternetDetailsActivityHolder {
    public final InternetDetailsActivity activity;
    public InternetDetailsActivityHolder(InternetDetailsActivity activity) { this.activity = activity; }
}
