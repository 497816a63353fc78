/*
 * Shows a tappable card for the dynamic tariff as a lazy list item, styled by a boolean held in
 * remembered state that is true only when expanded is true. That flag turns on the ripple and the
 * caret end icon and gives the start icon full opacity. When the flag is false, there is no ripple
 * and no end icon, and the icon is drawn at 40 percent alpha. Clicks are forwarded to the onClick
 * passed in.
 */
package nl.fennotec.app.more.contract

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BTCardWithTitle
import nl.fennotec.app.generic.compose.extension.padding
import compose.Dimens

class DynamicTariffButtonItem(val onClick: () -> Unit, val expanded: Boolean?) : @Composable LazyItemScope.(Composer?, Int) -> Unit {
    @Composable override operator fun invoke(
        lazyItemScope: LazyItemScope,
        composer: Composer?,
        p2: Int
    ) {
        // Seeded from expanded and re-seeded whenever expanded changes, because remember is keyed
        // on it.
        val isCollapsed = remember(expanded) { mutableStateOf(expanded == true) }
        // Example: expanded null or false gives isCollapsed false, so there is no ripple, the
        // green icon is at 0.4 alpha and there is no end icon. Expanded true gives a ripple, full
        // alpha and the right caret. The onClick lambda below calls the given callback without
        // checking isCollapsed.
        BTCardWithTitle(
            title = stringResource(id = R.string.contract_see_dynamic_tariff_button),
            modifier = Modifier
                .padding(horizontal = Dimens.spacingMedium)
                .padding(top = Dimens.spacingMedium),
            hasRippleEffect = isCollapsed.value,
            contentPadding = Dimens.spacingMedium,
            startIcon = R.drawable.ic_energy_insight,
            startIconColor = colorResource(R.color.primary_green).copy(alpha = if (isCollapsed.value) 1f else 0.4f),
            endIcon = if (isCollapsed.value) R.drawable.ic_carret_right else null,
            onClick = {
                onClick()
            },
        )
    }
}
