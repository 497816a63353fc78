/*
 * Turns a tap into calls on action: the tap's x position becomes an int index, and each cost bar
 * whose tap range holds it passes its UsageCostsItem to action, in list order.
 */
package nl.fennotec.app.generic.compose.composable.insightgraph;

import core.Unit;

import functions.Action1;

import geometry.Offset;

import energy.insightgraph.BarLayout;

import app.chart.CostXTickItem;

import java.util.ListIterator;

import ranges.Progression;
import ranges.Range;

import app.insight.ui.UsageCostsItem;

/**
 * Passes the UI model of every bar whose tap range contains the tapped position to the action.
 */
public final class InsightSeriesRangeFilter implements Action1 {
    public final BarLayout series;
    public final Action1 action;

    public InsightSeriesRangeFilter(BarLayout series, Action1 action) {
        this.series = series;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        // The x coordinate is read from the Offset's packed long, then passed through a_2.g.
        int tapIndex = com.google.gson.internal.a_2.g(Offset.getX(((Offset) obj).packedValue));
        ListIterator iterator = this.series.bars.listIterator(0);
        while (iterator.hasNext()) {
            CostXTickItem item = (CostXTickItem) iterator.next();
            Progression range = (Range) item.tapRangeWithIndex.getRange();
            // Both ends count: range 3..5 matches taps 3 and 5 but not 6, and no match means no
            // call.
            if (tapIndex <= range.last && range.first <= tapIndex) {
                UsageCostsItem itemUIModel = item.itemUIModel;
                action.invoke(itemUIModel);
            }
        }
        return Unit.INSTANCE;
    }
}
