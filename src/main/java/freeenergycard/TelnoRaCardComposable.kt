/*
 * Lays out the free energy countdown as a title over a row of value-and-unit columns.
 */
package freeenergycard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.GreenText
import nl.fennotec.app.generic.compose.composable.MutedText
import nl.fennotec.app.generic.compose.composable.OnyxText
import nl.fennotec.app.presentation.dashboard.energy.free.countdown.model.TelnoRaCountdownUIState
import com.jalsanix.utility.poser.utils.resolve
import telnora.TelnoRaDetailModel
import telnora.TelnoRaUiModel

/**
 * The free energy countdown: whether the free hours run now or come next, then the days (when
 * there are any), hours, minutes and seconds left, each value above its unit.
 */
@Composable
fun TelnoRaCardComposable(
    uiModel: TelnoRaUiModel,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The title text is the only part that depends on the state.
        GreenText(
            text = stringResource(
                when (uiModel.state) {
                    // This when is an argument expression, so it must be exhaustive: a new
                    // countdown state fails to compile until it gets a title here.
                    TelnoRaCountdownUIState.Active -> R.string.free_energy_countdown_active_title
                    TelnoRaCountdownUIState.Inactive -> R.string.free_energy_countdown_inactive_title
                },
            ),
        )
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            // listOfNotNull drops any missing unit, so with no days the row holds three columns,
            // hours, minutes and seconds, spaced evenly.
            listOfNotNull(uiModel.elapsed, uiModel.hour, uiModel.minute, uiModel.second).forEach { CountdownUnit(it) }
        }
    }
}

/**
 * One countdown column: the value above its label, both centred.
 */
@Composable
private fun CountdownUnit(unit: TelnoRaDetailModel) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        OnyxText(text = unit.value)
        // The label is resolved to text here, inside composition.
        MutedText(text = unit.label.resolve())
    }
}
