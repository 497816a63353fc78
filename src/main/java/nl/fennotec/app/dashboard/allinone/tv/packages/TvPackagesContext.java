package nl.fennotec.app.dashboard.allinone.tv.packages;

import android.content.Context;

import androidx.compose.foundation.k_2;

import nl.fennotec.app.presentation.dashboard.allinone.tv.packages.TvPackagesNavigationAction;

/**
 * Exposes the TV packages activity as a plain Context.
 */
public final class TvPackagesContext {
    public final Context context;
    public TvPackagesContext(TvPackagesActivity activity) { this.context = activity; }

    /** Opens the web page the view model asks for in the browser. */
    public void open(TvPackagesNavigationAction action) {
        k_2.s(context, ((TvPackagesNavigationAction.OpenUrl) action).getUrl());
    }
}
