/*
 * Switches the shown energy type, tracks taps on production, and writes the new type into the
 * period's graph state while starting a comparison fetch. The state is filtered the same way as
 * for a bar tap: only a Success that is not an Error or a Failure is changed. Every other state is
 * returned unchanged.
 */
package nl.fennotec.app.dashboard.energy.usage

import kotlinx.coroutines.flow.updateAndGet
import nl.fennotec.app.presentation.dashboard.energy.model.graph.GraphPeriodUIModel
import nl.fennotec.app.presentation.dashboard.energy.usage.EnergyUsageDetailsViewModel
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel
import uistate.ComparisonState.Error
import uistate.ComparisonState.Failure
import uistate.ComparisonState.Success
import zt.EnergyUsageGraphDetailsUIModel

private class OnTypeClicked(
    private val receiver: EnergyUsageDetailsViewModel
) : (
    EnergyUsageTypeUIModel,
    GraphPeriodUIModel.Selectable<EnergyUsageGraphDetailsUIModel>,
) -> Unit {

    override fun invoke(
        clickedType: EnergyUsageTypeUIModel,
        clickedPeriod: GraphPeriodUIModel.Selectable<EnergyUsageGraphDetailsUIModel>
    ) {
        // Tapping the type that is already selected does nothing: no analytics, no state change
        // and no fetch.
        if (clickedType != receiver.selectedType) {
            receiver.selectedType = clickedType

            // Only PRODUCTION sends an analytics event. CONSUMPTION and RETURN do nothing here.
            when (clickedType) {
                EnergyUsageTypeUIModel.CONSUMPTION -> Unit
                EnergyUsageTypeUIModel.PRODUCTION -> {
                    receiver.analytics.tracker.trackEvent("Energy_Production_Button_Clicked", null, null)
                }

                EnergyUsageTypeUIModel.RETURN -> Unit
            }

            clickedPeriod.mutableState.updateAndGet { state ->
                when (state) {
                    is Success -> {
                        // Error and Failure states are left as they are, and in that case no
                        // comparison fetch is started.
                        when (state) {
                            is Error,
                            is Failure -> state

                            else -> {
                                val graph = state.value.copy(selectedType = clickedType)

                                // The fetch is started inside the update lambda, before the new
                                // state is stored, and it starts again if updateAndGet reruns the
                                // lambda.
                                receiver.fetchComparison(clickedPeriod)

                                Success(graph)
                            }
                        }
                    }

                    else -> state
                }
            }
        }
    }
}
