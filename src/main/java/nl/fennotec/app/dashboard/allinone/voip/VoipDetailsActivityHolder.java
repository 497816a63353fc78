/*
 * Holds one VoipDetailsActivity reference in a final field set at construction.
 */
package nl.fennotec.app.dashboard.allinone.voip;

public final class VoipDetailsActivityHolder {
    public final VoipDetailsActivity activity;
    public VoipDetailsActivityHolder(VoipDetailsActivity activity) { this.activity = activity; }
}
