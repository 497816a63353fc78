/*
 * Holds the CostSummaryMapper passed in when the object is built, in the public final field
 * presenter.
 */
package nl.fennotec.app.presentation.dashboard.energy.costs;

public final class CostsDependencies {

    public final CostSummaryMapper presenter;

    public CostsDependencies(CostSummaryMapper costSummaryMapper) {
        this.presenter = costSummaryMapper;
    }
}
