/*
 * Defers one of three actions behind a no-argument function whose meaning depends on kind. Kind 0
 * hands a day to a day-selection callback. Kind 1 hands a contract to a download callback. Any
 * other kind advances a pager through NextPageAction in the captured scope.
 */
package nl.fennotec.app.dashboard.energy.forecaster

import androidx.compose.foundation.pager.PagerState
import contracts.Contract
import kotlinx.coroutines.CoroutineScope
import nl.fennotec.app.onboarding.NextPageAction
import nl.fennotec.app.presentation.dashboard.energy.forecaster.model.GreenEnergyForecastDay

/**
 * first and second are cast per kind only inside invoke. If the values do not match the kind, a
 * ClassCastException is thrown when invoked, not when constructed.
 */
class DaySelectionAction(
    @JvmField val first: Any,
    @JvmField val kind: Int,
    @JvmField val second: Any
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // kind selects which callback the two captured values belong to
        return when (kind) {
            0 -> {
                val onDaySelected = first as (GreenEnergyForecastDay) -> Unit
                val day = second as GreenEnergyForecastDay
                onDaySelected.invoke(day)
                Unit
            }
            1 -> {
                val onDownloadContractClick = first as (Contract) -> Unit
                val contract = second as Contract
                onDownloadContractClick.invoke(contract)
                Unit
            }
            else -> {
                // Any other kind moves the pager on to the next page (the onboarding's NextPageAction).
                val scope = first as CoroutineScope
                // Returns whatever NextPageAction.invoke returns, while kinds 0 and 1 return Unit.
                NextPageAction(second as PagerState, scope).invoke()
            }
        }
    }
}
