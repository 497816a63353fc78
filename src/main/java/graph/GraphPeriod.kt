package graph

import state.ComparisonState

import energy4.EnergyOverviewPeriod

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State object combining the label and period model created for the period with current data.
 */
sealed interface GraphPeriod {
    data class Selectable<T>(
        val label: String,
        val period: EnergyOverviewPeriod,
        val mutableState: MutableStateFlow<ComparisonState<T, Unit>>
    ) : GraphPeriod {
        /**
         * Read-only view of mutableState, so holders of the period can observe updates but not
         * emit them.
         */
        val state = mutableState.asStateFlow()
    }

    data class Divider(val label: String) : GraphPeriod
}
