package nl.fennotec.app.presentation.more.reportmove;

import analytics.ConfigRepository;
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
     * The store that the screen is reported to, as the screen definitions hand it over.
     */
    public ReportMoveRoute(ConfigRepository configRepository) {
        super(configRepository);
    }
}
