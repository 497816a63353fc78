/*
 * Names the splash screen as a route: getScreen reports Screen.Splash, and the constructor hands
 * the base Route a null argument.
 */
package nl.fennotec.app.presentation.splash;

import route.Route;

import nl.fennotec.app.presentation.generic.analytics.Screen;

public final class SplashRoute extends Route {
    @Override
    public final Screen getScreen() {
        return Screen.Splash;
    }

    public SplashRoute() {
        super(null);
    }
}
