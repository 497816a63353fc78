package nl.fennotec.app.presentation.dashboard.energy;

import chart.BankItemsKt;
import chart.ChartData;

import functions.Action1;

import graph.ChartMarker;
import graph.ChartRange;

import app.dashboard.graph.GraphYTickUIModel;

import kotlin.collections.builders.ListBuilder;

public final class EnergyChartItemsBuilder {
  /**
   * Builds the y-axis ticks from range.min up to range.max, one every step. The tick at exactly 0
   * is flagged.
   */
  public static ChartData buildLabelledItems(ChartRange range,
      float step,
      Action1<? super Float, String> labelFormatter) {
    final ListBuilder yLines = androidx.compose.runtime.snapshots.a_2.c();
    // Adding a float step again and again can drift, so the last tick may miss range.max. A step
    // of 0 or less never ends the loop when min is at most max.
    for (float currentY = range.min; currentY <= range.max; currentY+=step) {
      yLines.add(new GraphYTickUIModel(new ChartMarker(currentY, range), labelFormatter.invoke((Float) currentY), currentY == 0.0E+0f));
    }
    return BankItemsKt.toChartData(yLines.build());
  }
}
