/*
 * Renders the usage details for one EnergyUsageGraphDetailsUIModel: a row of selectable usage type
 * labels built from its available types, then EnergyUsageBody fed from the same model and the
 * captured callbacks. The model arrives as the invoke argument and everything else is fixed at
 * construction, so only the model's change state decides whether the content can be skipped.
 * Clicks on a type or a graph bar are sent on together with the captured pageState.
 */
package nl.fennotec.app.dashboard.energy.usage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import compose.Dimens
import zt.EnergyHouseHoldUsageComparisonUIModel
import zt.EnergyUsageGraphDetailsUIModel
import app.dashboard.graph.GraphBarItem
import nl.fennotec.app.R
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.generic.compose.composable.ClickableLabel
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel
import graph.GraphPeriod
import state.ComparisonState

/**
 * Content lambda that renders the usage type buttons above the usage details.
 */
public class EnergyUsageContentLambda(
    public val modifier: Modifier,
    public val comparisonState: ComparisonState<EnergyHouseHoldUsageComparisonUIModel?, Unit>,
    public val onGreenElectricityContentButtonClick: () -> Unit,
    public val onGreenElectricityDetailsButtonClick: () -> Unit,
    public val showComparisonOptions: Boolean,
    public val onCostsClick: () -> Unit,
    public val onFAQClick: () -> Unit,
    public val featureFlags: FeatureToggles,
    public val onElectricityProductionFAQClick: () -> Unit,
    public val onTypeSelected: (EnergyUsageTypeUIModel, GraphPeriod.Selectable<EnergyUsageGraphDetailsUIModel>) -> Unit,
    public val pageState: GraphPeriod.Selectable<EnergyUsageGraphDetailsUIModel>,
    public val onEntrySelected: (GraphBarItem, GraphPeriod.Selectable<EnergyUsageGraphDetailsUIModel>) -> Unit,
) : (EnergyUsageGraphDetailsUIModel, Composer, Int) -> Unit {
  public override fun invoke(
    dom: EnergyUsageGraphDetailsUIModel,
    composer: Composer,
    changed: Int,
  ) {
    var dirty: Int = changed
    // When bits 1 to 3 are all clear the caller gave no change information for dom, so the
    // composer compares it with the last value and marks it 4 (changed) or 2 (same).
    if (changed.and(0xe) == 0) {
      dirty = changed.or(if (composer.changed(dom)) 4 else 2)
    }
    // Skipping needs the masked bits to equal 18: the force bit clear, dom marked same and bit 16
    // set. For example changed 16 with dom unchanged gives dirty 18, and 18 and 0x5b is 18, so the
    // group is skipped if the composer allows it; with changed 0 the result is 2 and the content
    // is composed.
    if (dirty.and(0x5b) == 18 && composer.skipping) {
      composer.skipToGroupEnd()
    } else LoweredCalls.compose(composer) {
      Column {
        // Only this row takes the captured modifier, widened to full width; the Column and the
        // labels inside use their own.
        Row(
          modifier = this@EnergyUsageContentLambda.modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.spacedBy(Dimens.buttonSpacing),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          val types = dom.availableTypes
          // A null type list leaves the row empty while the body below is still composed.
          if (types != null) {
            for (item in types) {
              val selected = item == dom.selectedType
              // Both this when and the icon one cover every usage type with no else branch, so a
              // new EnergyUsageTypeUIModel value needs a label string and an icon here.
              val label = stringResource(
                when (item) {
                  EnergyUsageTypeUIModel.ElectricityConsumption -> R.string.dashboard_energy_insight_energy_button
                  EnergyUsageTypeUIModel.ElectricityProduction -> R.string.dashboard_energy_insight_returning_button
                  EnergyUsageTypeUIModel.GasConsumption -> R.string.dashboard_energy_insight_gas_button
                }
              )
              val icon = when (item) {
                EnergyUsageTypeUIModel.ElectricityConsumption -> R.drawable.ic_electricity
                EnergyUsageTypeUIModel.ElectricityProduction -> R.drawable.ic_electricity_return
                EnergyUsageTypeUIModel.GasConsumption -> R.drawable.ic_gas
              }
              // A label is marked selected when its type equals dom.selectedType; clicking it
              // reports that type with pageState, not with dom.
              ClickableLabel(
                modifier = Modifier.padding(vertical = Dimens.buttonVerticalPadding),
                selected = selected,
                label = label,
                icon = icon,
                onClick = { onTypeSelected(item, pageState) },
              )
            }
          }
        }
        // The body gets the model's graph, selected type and selected bar, with barOverview passed
        // as graphSettings; bar taps are wrapped so onEntrySelected also receives pageState.
        EnergyUsageBody(
          usage = dom.graph,
          selectedType = dom.selectedType,
          comparisonState = this@EnergyUsageContentLambda.comparisonState,
          selectedItem = dom.selectedBar,
          onItemSelected = { entry -> onEntrySelected(entry, pageState) },
          onGreenElectricityContentButtonClick = this@EnergyUsageContentLambda.onGreenElectricityContentButtonClick,
          onGreenElectricityDetailsButtonClick = this@EnergyUsageContentLambda.onGreenElectricityDetailsButtonClick,
          graphSettings = dom.barOverview,
          showComparisonOptions = this@EnergyUsageContentLambda.showComparisonOptions,
          onCostsClick = this@EnergyUsageContentLambda.onCostsClick,
          onFAQClick = this@EnergyUsageContentLambda.onFAQClick,
          featureFlags = this@EnergyUsageContentLambda.featureFlags,
          onElectricityProductionFAQClick = this@EnergyUsageContentLambda.onElectricityProductionFAQClick,
        )
      }
    }
  }
}
