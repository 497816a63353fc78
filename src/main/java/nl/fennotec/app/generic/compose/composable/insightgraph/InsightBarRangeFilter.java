/*
 * Turns a tap into calls on action: the tap's x position becomes an int index, and each bar whose
 * tap range holds it passes its EnergyItemUiModel to action, in list order.
 */
package nl.fennotec.app.generic.compose.composable.insightgraph;

import core.Unit;

import functions.Action1;

import geometry.Offset;

import energy.insightgraph.SimpleBarLayout;

import app.chart.EnergyXTickItem;

import java.util.ListIterator;

import ranges.Progression;
import ranges.Range;

import app.insight.ui.EnergyItemUiModel;

/**
 * Passes the UI model of every bar whose tap range contains the tapped position to the action.
 */
public final class InsightBarRangeFilter implements Action1 {
    public final SimpleBarLayout series;
    public final Action1 action;

    public InsightBarRangeFilter(SimpleBarLayout series, Action1 action) {
        this.series = series;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        // The x coordinate is read from the Offset's packed long, then passed through a_2.g.
        int tapIndex = com.google.gson.internal.a_2.g(Offset.getX(((Offset) obj).packedValue));
        ListIterator iterator = this.series.bars.listIterator(0);
        while (iterator.hasNext()) {
            EnergyXTickItem item = (EnergyXTickItem) iterator.next();
            Progression range = (Range) item.tapRangeWithIndex.getRange();
            // Both ends count: range 10..20 matches taps 10 and 20 but not 21, and overlapping
            // ranges each fire.
            if (tapIndex <= range.last && range.first <= tapIndex) {
                EnergyItemUiModel itemUIModel = item.itemUIModel;
                action.invoke(itemUIModel);
            }
        }
        return Unit.INSTANCE;
    }
}
