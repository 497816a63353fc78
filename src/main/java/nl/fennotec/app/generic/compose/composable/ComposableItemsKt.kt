/*
 * Builds settings-style rows that pair a line of text with an on/off switch that can show a
 * loading state. Each row wraps a Row in a Column that takes the caller's modifier, and the text
 * gets weight 1f so it fills whatever width the switch leaves. Toggles go up through
 * onCheckedAction, while checked and loading come down from the caller on each recomposition.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import nl.fennotec.app.R
import compose.Dimens as Dimensions

/**
 * Places the switch before the text; color is turned into a ULong and used as Color's packed
 * internal bits, not read as an ARGB value.
 */
@Composable
fun WeightedCheckboxRow(
    text: String, color: Long, checked: Boolean, loading: Boolean,
    loadingIsEnabled: Boolean = true, onCheckedAction: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier) {
        Row(Modifier, horizontalArrangement = Arrangement.Start,
            Alignment.CenterVertically) {
            AndroidSwitchView(checked, onCheckedAction, loading, loadingIsEnabled)
            BodyTextAlt(text, modifier = Modifier.weight(1f), color = Color(color.toULong()))
        }
    }
}

/**
 * Puts the text first in the onyx color and a CheckableSwitch after it, separated by the start
 * padding.
 */
@Composable
fun IconCheckboxRow(
    text: String, checked: Boolean, loading: Boolean,
    onCheckedAction: (Boolean) -> Unit, modifier: Modifier = Modifier,
    loadingIsEnabled: Boolean = true
) {
    Column(modifier) {
        Row(Modifier, horizontalArrangement = Arrangement.Start,
            Alignment.CenterVertically) {
            BodyText(
                text, modifier = Modifier.weight(1f),
                color = colorResource(id = R.color.onyx)
            )
            CheckableSwitch(checked, loading, onCheckedAction,
                modifier = Modifier.padding(start = Dimensions.startPadding),
                loadingIsEnabled)
        }
    }
}

/**
 * Same layout as IconCheckboxRow, but with the hosted AndroidSwitchView on the right.
 */
@Composable
fun PlainCheckboxRow(
    text: String, checked: Boolean, loading: Boolean,
    loadingIsEnabled: Boolean = true, onCheckedAction: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier) {
        Row(Modifier, horizontalArrangement = Arrangement.Start,
            Alignment.CenterVertically) {
            OnyxAltText(text, modifier = Modifier.weight(1f))
            AndroidSwitchView(checked, onCheckedAction, loading, loadingIsEnabled)
        }
    }
}

/**
 * Hosts a native switch view; both remember keys include checked, so each toggle builds a new
 * factory and updater.
 */
@Composable
fun AndroidSwitchView(
    checked: Boolean,
    onCheckedAction: (Boolean) -> Unit,
    loading: Boolean,
    loadingIsEnabled: Boolean = true
) {
    // Factory and updater are only rebuilt when the values they capture change
    AndroidView(factory = remember(onCheckedAction, checked) { BTSwitchViewFactory(onCheckedAction, checked) },
        update = remember(checked, loadingIsEnabled, loading) { BTSwitchStateUpdater(loadingIsEnabled, checked, loading) })
}
