/*
 * Route for the more-details screen: it passes its ConfigRepository to BaseRoute, keeps its own
 * reference, and reports itself as Screen.MoreDetails through getScreen.
 */
package nl.fennotec.app.presentation.more.information;

import base.BaseRoute;
import analytics.ConfigRepository;

import nl.fennotec.app.presentation.generic.analytics.Screen;

public final class MoreDetailsRoute extends BaseRoute {
    public final ConfigRepository store;

    public MoreDetailsRoute(ConfigRepository store) {
        super(store);
        this.store = store;
    }

    @Override
    public final Screen getScreen() {
        return Screen.MoreDetails;
    }
}
