/*
 * Names the timeline screen as a route, reported as Screen.Timeline; the ConfigRepository it
 * receives goes to the base Route and is also kept in the public parent field.
 */
package nl.fennotec.app.presentation.timeline;

import analytics.ConfigRepository;
import route.Route;

import nl.fennotec.app.presentation.generic.analytics.Screen;

public final class TimelineRoute extends Route {
    public final ConfigRepository parent;

    public TimelineRoute(ConfigRepository parent) {
        super(parent);
        this.parent = parent;
    }

    @Override
    public final Screen getScreen() {
        return Screen.Timeline;
    }
}
