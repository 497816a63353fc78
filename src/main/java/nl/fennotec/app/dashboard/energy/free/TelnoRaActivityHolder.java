/*
 * Holds the details activity passed at construction, exposed only through the general Activity
 * type.
 */
package nl.fennotec.app.dashboard.energy.free;

import android.app.Activity;

public final class TelnoRaActivityHolder {
    public final Activity activity;

    public TelnoRaActivityHolder(TelnoRaDetailsActivity activity) {
        this.activity = activity;
    }
}
