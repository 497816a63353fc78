package nl.fennotec.app.dashboard.allinone.tv.packages;

import android.content.Context;

/**
 * Exposes the TV packages activity as a plain Context.
 */
public final class TvPackagesContext {
    public final Context context;
    public TvPackagesContext(TvPackagesActivity activity) { this.context = activity; }
}
