/*
 * Route for the settings screen: hands its ConfigRepository to BaseRoute, keeps its own reference,
 * and identifies itself as Screen.MoreSettings via getScreen.
 */
package nl.fennotec.app.presentation.more.settings;

import base.BaseRoute;
import analytics.ConfigRepository;

import nl.fennotec.app.presentation.generic.analytics.Screen;

public final class SettingsRoute extends BaseRoute {
    public final ConfigRepository store;

    public SettingsRoute(ConfigRepository store) {
        super(store);
        this.store = store;
    }

    @Override
    public final Screen getScreen() {
        return Screen.MoreSettings;
    }
}
