/*
 * Shows the confirmation screen for an activated SIM card. ActivatedScreen puts ActivatedToolbar
 * in a Scaffold top bar and ActivatedContent in its body. The toolbar's back action and the bottom
 * button both call the same onPopBackStack, so either exit leaves the screen the same way.
 */
package nl.fennotec.app.dashboard.mobile.simcard.activate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import compose.Dimens
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.PrimaryButton
import nl.fennotec.app.generic.compose.composable.BudgetText
import nl.fennotec.app.generic.compose.composable.Toolbar
import nl.fennotec.app.generic.compose.extension.padding

/**
 * Holds no state: back navigation is handed entirely to the caller.
 */
@Composable
fun ActivatedToolbar(onPopBackStack: () -> Unit) {
    Toolbar(
        text = stringResource(R.string.sim_card_activated_toolbar_title),
        onBackClick = onPopBackStack,
    )
}

@Composable
fun ActivatedContent(
    onPopBackStack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding passed in by the caller, such as the Scaffold insets, is applied first, and the
    // horizontal screen padding is added inside it.
    Column(
        modifier = modifier.padding(horizontal = Dimens.screenPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 120 dp top offset and 64 dp size are fixed values rather than Dimens entries, so the
        // icon's position does not change with screen height.
        Icon(
            painter = painterResource(id = R.drawable.ic_thumbs_up_icon),
            contentDescription = "",
            modifier =
                Modifier
                    .padding(top = 120.dp)
                    .size(64.dp),
            tint = colorResource(R.color.primary_green),
        )
        BudgetText(
            text = stringResource(R.string.sim_card_activated_body),
            modifier = Modifier.padding(top = Dimens.margin4XL),
        )
        // Takes the remaining height so the button sits at the bottom
        Column(
            modifier = Modifier.fillMaxHeight().padding(bottom = Dimens.screenPadding),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
        ) {
            // Uses the same callback as the toolbar's back arrow, so this button returns to the
            // previous screen instead of opening a new one.
            PrimaryButton(
                text = stringResource(R.string.sim_card_activated_to_sim_card_button),
                onClick = onPopBackStack,
            )
        }
    }
}

@Composable
internal fun ActivatedScreen(
    onPopBackStack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Scaffold's PaddingValues are added to the content modifier so the Column starts below
    // the top bar rather than underneath it.
    Scaffold(
        topBar = { ActivatedToolbar(onPopBackStack) },
        backgroundColor = colorResource(R.color.cultured),
        content = {
            ActivatedContent(modifier = modifier.padding(it), onPopBackStack = onPopBackStack)
        },
    )
}
