/*
 * Renders the all-in-one dashboard body for three model variants: cancelled, closed and not
 * activated. Each composable takes its own variant of AllInOneDashboardUIModel, reads only display
 * strings from it (address, end date, start date) and passes taps straight to caller-supplied
 * callbacks, so no state lives here beyond press tracking. cancelledStatus and closedStatus share
 * one pattern: a remembered interaction source feeds both a clickable modifier and a pressed flag
 * that picks the link highlight colour. pendingDashboard stacks nonActivatedCard above a content
 * section loaded by a fixed page id.
 */
package allinone.dashboard.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import collections.buildLabels
import compose.Dimens
import compose.Typography
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.ClickableCard as BTCard
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.BodyTextAlt
import nl.fennotec.app.generic.compose.composable.GreenText
import nl.fennotec.app.generic.compose.composable.OnyxText
import nl.fennotec.app.generic.compose.composable.SpannableText
import nl.fennotec.app.generic.compose.composable.TextHighlight
import nl.fennotec.app.generic.compose.composable.UppercaseOnyxText
import nl.fennotec.app.generic.compose.composable.ActionButton as actionButton
import nl.fennotec.app.generic.compose.composable.textButton
import nl.fennotec.app.generic.compose.extension.withPadding
import nl.fennotec.app.generic.content.view.GenericContentSection
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel

@Composable
fun cancelledStatus(
    dashboard: AllInOneDashboardUIModel.CancelledDashboardUIModel,
    onClickInstallationSupport: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Link colors
    val interactionSource = remember { MutableInteractionSource() }
    // The same interactionSource goes to the clickable modifier below, so pressing the text flips
    // isPressed and recomposes linkStyle; remember keeps one source across recompositions, which
    // the pressed state needs to survive.
    val isPressed by interactionSource.collectIsPressedAsState()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // The title keeps its dim_gray colour while the body text below uses onyx.
        UppercaseOnyxText(
            stringResource(R.string.dashboard_all_in_one_cancelled_status_title),
            color = colorResource(R.color.dim_gray),
        )

        // Used only for the address highlight, so the address reads semibold in the same onyx
        // colour as the surrounding body.
        val semiBoldOnyx = Typography.bodySemiBold.copy(
            color = colorResource(R.color.onyx),
        )
        // The body resource is formatted with address first and endDate second, so the
        // placeholders in the string must follow that order.
        SpannableText(
            mask =
            buildLabels(
                listOf(TextHighlight(dashboard.address, semiBoldOnyx)),
            ),
            text = stringResource(R.string.dashboard_all_in_one_cancelled_status_body, dashboard.address, dashboard.endDate),
            style = Typography.body,
            color = colorResource(R.color.onyx),
            modifier = Modifier.withPadding(top = Dimens.paragraphSpacing),
        )

        // Example: while the finger is down isPressed is true and the highlight uses
        // secondary_green; on release it recomposes back to primary_green.
        val linkStyle =
            Typography.body
                .copy(
                    color =
                    if (isPressed) {
                        colorResource(R.color.secondary_green)
                    } else {
                        colorResource(R.color.primary_green)
                    },
                    textAlign = TextAlign.Start,
                )

        // The highlight literal is fixed Dutch text, unlike the localized resource passed as text,
        // and it is paired with linkStyle. The clickable modifier wraps the whole paragraph, so a
        // tap anywhere on it, not only on the highlighted word, calls onClickInstallationSupport.
        // Passing null as the indication draws no ripple; the colour change is the only press
        // feedback.
        SpannableText(
            mask =
            buildLabels(
                listOf(TextHighlight("contracten", linkStyle)),
            ),
            text = stringResource(R.string.dashboard_all_in_one_cancelled_status_contracts_reference),
            style = Typography.body,
            color = colorResource(R.color.onyx),
            modifier =
            Modifier
                .withPadding(top = Dimens.sectionSpacing)
                .clickable(
                    interactionSource,
                    null,
                    onClick = onClickInstallationSupport,
                ),
        )
    }
}

@Composable
fun closedStatus(
    dashboard: AllInOneDashboardUIModel.ClosedDashboardUIModel,
    onClickInstallationSupport: () -> Unit,
    onClickSeeContractButton: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Link colors
    val interactionSource = remember { MutableInteractionSource() }
    // Same press tracking as in cancelledStatus; here it colours the klantenservice highlight
    // inside the body paragraph.
    val isPressed by interactionSource.collectIsPressedAsState()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        UppercaseOnyxText(
            stringResource(R.string.dashboard_all_in_one_closed_status_title),
            color = colorResource(R.color.dim_gray),
        )

        val semiBoldOnyx = Typography.bodySemiBold.copy(
            color = colorResource(R.color.onyx),
        )

        // linkStyle must be built before the SpannableText below, because both highlights are
        // passed in a single buildLabels list.
        val linkStyle =
            Typography.body
                .copy(
                    color =
                    if (isPressed) {
                        colorResource(R.color.secondary_green)
                    } else {
                        colorResource(R.color.primary_green)
                    },
                    textAlign = TextAlign.Start,
                )

        // One paragraph carries two highlights: the address in semibold onyx and the literal
        // klantenservice in link style. Because clickable sits on the whole text, tapping the
        // address also calls onClickInstallationSupport, and with a null indication there is no
        // ripple.
        SpannableText(
            mask =
            buildLabels(
                listOf(
                    TextHighlight(dashboard.address, semiBoldOnyx),
                    TextHighlight("klantenservice", linkStyle),
                ),
            ),
            text =
            stringResource(
                R.string.dashboard_all_in_one_closed_status_body,
                dashboard.address,
                dashboard.endDate,
            ),
            style = Typography.body,
            color = colorResource(R.color.onyx),
            modifier =
            Modifier
                .withPadding(top = Dimens.paragraphSpacing)
                .clickable(
                    interactionSource,
                    null,
                    onClick = onClickInstallationSupport,
                ),
        )

        // blockSpacing sets this resubscribe block apart from the status paragraph above, while
        // textSpacing keeps its body close to this heading.
        OnyxText(
            text = stringResource(R.string.dashboard_all_in_one_closed_status_resubscribe_title),
            modifier = Modifier.withPadding(top = Dimens.blockSpacing),
            color = colorResource(R.color.onyx),
        )

        BodyTextAlt(
            text = stringResource(R.string.dashboard_all_in_one_closed_status_resubscribe_body),
            modifier = Modifier.withPadding(top = Dimens.textSpacing),
            color = colorResource(R.color.onyx),
        )
        // Opens offers through onClickSeeContractButton; this is the only route to that callback
        // in the closed state.
        textButton(
            text = stringResource(R.string.dashboard_all_in_one_closed_status_see_offers_button),
            onClick = onClickSeeContractButton,
            modifier = Modifier.withPadding(top = Dimens.sectionSpacing),
        )
    }
}

/**
 * The card shows the start date and the two actions, and the section below it renders content
 * looked up by its page id.
 */
@Composable
fun pendingDashboard(
    dashboard: AllInOneDashboardUIModel.NotActivatedDashboardUIModel,
    onClickInstallationSupport: () -> Unit,
    onClickSeeContractButton: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        nonActivatedCard(
            dashboard = dashboard,
            onClickInstallationSupport = onClickInstallationSupport,
            onClickSeeContractButton = onClickSeeContractButton,
        )
        // The id is a fixed literal, so every not-activated dashboard shows the same content
        // section, whatever is in the model.
        GenericContentSection(
            contentPageId = "all_in_one_pending_dashboard_faq",
            modifier = Modifier.withPadding(top = Dimens.sectionSpacing),
        )
    }
}

/**
 * The card lays out a full-width image, then an explanatory body, the start date and two buttons,
 * centred inside padding; the caller's modifier applies to the card itself, not to the inner
 * columns.
 */
@Composable
fun nonActivatedCard(
    dashboard: AllInOneDashboardUIModel.NotActivatedDashboardUIModel,
    onClickInstallationSupport: () -> Unit,
    onClickSeeContractButton: () -> Unit,
    modifier: Modifier = Modifier,
) {
    BTCard(
        modifier = modifier,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(id = R.drawable.ic_all_in_one_onboarding),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
            )
            // Only this inner column centres its children; the image above spans full width and
            // needs no alignment.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.padding(Dimens.sectionSpacing),
            ) {
                BodyText(
                    text = stringResource(R.string.all_in_one_dashboard_non_activated_body),
                )
                // startDate is shown as given, so any date formatting has to happen before it
                // reaches the model.
                GreenText(
                    text = dashboard.startDate,
                    modifier = Modifier.withPadding(top = Dimens.sectionSpacing),
                )

                // The contract button comes first, with buttonSpacing above it; the help button
                // below sits sectionSpacing lower and calls onClickInstallationSupport.
                actionButton(
                    title = stringResource(R.string.all_in_one_dashboard_non_activated_card_contract_button),
                    onClick = onClickSeeContractButton,
                    modifier = Modifier.withPadding(top = Dimens.buttonSpacing),
                )

                actionButton(
                    title = stringResource(R.string.all_in_one_dashboard_non_activated_card_help_button),
                    onClick = onClickInstallationSupport,
                    modifier = Modifier.withPadding(top = Dimens.sectionSpacing),
                )
            }
        }
    }
}
