/*
 * Draws a row of tabs, one per item, and marks the item equal to selected with a green indicator
 * bar and a green label. A tap only reports its item through onItemSelected and changes nothing
 * here. The highlight moves only when the caller recomposes with a new selected value. Labels come
 * from the composable labelSelector, so they can be built from resources.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.indexOrNull
import androidx.compose.ui.unit.dp
import cl.b_2
import nl.fennotec.app.R
import compose.Dimens

@Composable
fun <T> TabSelector(
    items: b_2<T>,
    selected: T,
    onItemSelected: (T) -> Unit,
    labelSelector: @Composable (T) -> String,
    modifier: Modifier = Modifier,
) {
    // Falls back to the first tab when no index resolves
    val selectedIndex = items.indexOf(selected).indexOrNull() ?: 0

    // Both the indicator and each tab's selected flag use the same selectedIndex, so the bar and
    // the green label always mark the same tab.
    TabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier,
        backgroundColor = colorResource(id = R.color.white),
        contentColor = colorResource(id = R.color.off_white),
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
                height = 4.dp,
                color = colorResource(id = R.color.primary_green),
            )
        },
    ) {
        // Tabs follow the iteration order of items, which matches the positions indexOf returns.
        // For example, with items A, B, C and selected B, the index is 1, so the second tab is
        // highlighted. With a selected value missing from items, the first tab is highlighted.
        items.forEachIndexed { index, item ->
            Tab(
                selected = index == selectedIndex,
                onClick = { onItemSelected(item) },
                content = {
                    Box(
                        modifier = Modifier
                            .padding(vertical = Dimens.grid_2_5)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                    ) {
                        SubHeadingCard(
                            text = labelSelector(item),
                            color = if (index == selectedIndex) {
                                colorResource(id = R.color.primary_green)
                            } else {
                                colorResource(id = R.color.onyx)
                            },
                        )
                    }
                },
            )
        }
    }
}
