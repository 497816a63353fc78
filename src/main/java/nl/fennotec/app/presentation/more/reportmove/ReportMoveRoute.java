package nl.fennotec.app.presentation.more.reportmove;

import base.BaseRoute;

import nl.fennotec.app.presentation.generic.analytics.Screen;

/**
 * Route for the report-move screen; it reports Screen.MoreMove as its analytics screen.
 */
public final class ReportMoveRoute extends BaseRoute {
    @Override
    public final Screen getScreen() {
        return Screen.MoreMove;
    }

    /**
     * Passes null to the base route instead of a store.
     */
    protected ReportMoveRoute() {
        super(null);
    }
}
