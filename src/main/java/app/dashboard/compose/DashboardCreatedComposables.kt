/*
 * Draws the screen shown once a mobile dashboard has been created. It is a clickable card with an
 * illustration, body text and two buttons, followed by a generic content section for a fixed FAQ
 * page id. The screen only stacks these in a column and passes its two click callbacks and the
 * feature flags straight to the card, so the caller handles navigation. The feature flag changes
 * only the icon on the activate-SIM button.
 */
package app.dashboard.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding as paddingAll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import compose.Dimens
import nl.fennotec.app.R
import settings.EnergyConfig
import nl.fennotec.app.generic.compose.composable.ClickableCard as BTCard
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.BudgetButtons
import nl.fennotec.app.generic.compose.extension.padding
import nl.fennotec.app.generic.content.view.GenericContentSection

@Composable
internal fun DashboardCreatedScreen(
    onClickActivateSimCardButton: () -> Unit,
    onClickSeeContractButton: () -> Unit,
    featureFlags: EnergyConfig,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies to the outer column only; the card and the content section get
    // their own.
    Column(modifier) {
        DashboardCreatedCard(
            onClickActivateSimCardButton = onClickActivateSimCardButton,
            onClickSeeContractButton = onClickSeeContractButton,
            featureFlags = featureFlags,
        )

        // Top padding separates the FAQ content from the card above it, and the hard-coded page id
        // selects which content section appears.
        GenericContentSection(
            contentPageId = "mobile_pending_dashboard_faq",
            modifier = Modifier.padding(top = Dimens.defaultPadding),
        )
    }
}

/**
 * Holds no state: each button only calls its callback, and the caller's modifier is applied to the
 * card itself.
 */
@Composable
internal fun DashboardCreatedCard(
    onClickActivateSimCardButton: () -> Unit,
    onClickSeeContractButton: () -> Unit,
    featureFlags: EnergyConfig,
    modifier: Modifier = Modifier,
) {
    BTCard(
        modifier = modifier,
    ) {
        Column {
            // A null content description marks the full-width illustration as decorative, so
            // accessibility services skip it.
            Image(
                painter = painterResource(R.drawable.ic_mobile_onboarding),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
            )

            // Padding on all sides and centred children keep the text and buttons inset from the
            // card's edge, while the image above stays full width.
            Column(
                modifier = Modifier.paddingAll(Dimens.defaultPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                BodyText(
                    text = stringResource(R.string.mobile_dashboard_created_card_body),
                    modifier = Modifier.padding(top = Dimens.defaultPadding),
                )

                // When isActivateSimCardEnabled is true the button shows a caret-right icon,
                // otherwise an external-link icon; in both cases a click calls
                // onClickActivateSimCardButton.
                BudgetButtons.btCard(
                    text = stringResource(R.string.mobile_dashboard_created_card_activate_sim_button),
                    onClick = onClickActivateSimCardButton,
                    modifier = Modifier.padding(top = Dimens.buttonPadding),
                    icon = if (featureFlags.isActivateSimCardEnabled)
                        R.drawable.ic_carret_right
                    else R.drawable.ic_external_link,
                )

                // No icon is passed, so btCard's default applies; this button sits defaultPadding
                // below the activate button, which uses buttonPadding instead.
                BudgetButtons.btCard(
                    text = stringResource(R.string.mobile_dashboard_created_card_contract_button),
                    onClick = onClickSeeContractButton,
                    modifier = Modifier.padding(top = Dimens.defaultPadding),
                )
            }
        }
    }
}
