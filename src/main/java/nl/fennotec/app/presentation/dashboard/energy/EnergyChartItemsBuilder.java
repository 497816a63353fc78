/*
 * Builds the y-axis ticks of a chart, one per step from the range minimum up to the maximum, each
 * labelled by the given formatter.
 */
package nl.fennotec.app.presentation.dashboard.energy;

import app.chart.ChartMarker;
import app.chart.ChartRange;
import app.content.bank.BankItemListsKt;
import app.dashboard.graph.GraphYTickUIModel;
import collections.persistent.BankItemList;
import functions.Action1;
import java.util.ArrayList;

public final class EnergyChartItemsBuilder {
  public BankItemList<GraphYTickUIModel> buildLabelledItems(ChartRange range,
      float step,
      Action1<? super Float, String> labelFormatter) {
    final ArrayList<GraphYTickUIModel> yLines = new ArrayList<>();
    // The step must be positive or the loop never ends. The maximum is included when the steps
    // land on it exactly: min 0, max 1 and step 0.25 give 0, 0.25, 0.5, 0.75 and 1.
    for (float currentY = range.getMin(); currentY <= range.getMax(); currentY+=step) {
      // The last argument is true only for the tick whose value is exactly zero.
      yLines.add(new GraphYTickUIModel(new ChartMarker(currentY, range), labelFormatter.invoke((Float) currentY), currentY == 0.0E+0f));
    }
    return BankItemListsKt.toBankItemList(yLines);
  }
}
