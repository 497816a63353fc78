package nl.fennotec.app.dashboard.allinone.tv;

import android.content.Context;

/**
 * Exposes the TV details activity as a plain Context.
 */
public final class TvDetailsContext {
    public final Context context;
    public TvDetailsContext(TvDetailsActivity activity) { this.context = activity; }
}
