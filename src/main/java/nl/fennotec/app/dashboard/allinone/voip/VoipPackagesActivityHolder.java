/*
 * Holds one VoipPackagesActivity, from the packages subpackage, in a final field set at
 * construction.
 */
package nl.fennotec.app.dashboard.allinone.voip;

import nl.fennotec.app.dashboard.allinone.voip.packages.VoipPackagesActivity;

public final class VoipPackagesActivityHolder {
    public final VoipPackagesActivity activity;
    public VoipPackagesActivityHolder(VoipPackagesActivity activity) { this.activity = activity; }
}
