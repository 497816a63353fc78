/*
 * Renders the meter and daily-readings mandate sections of the energy contract dashboard as
 * Compose UI. renderMetaDataState branches on the metadata load state. It shows an error message
 * with retry on failure, nothing while loading, and on success passes the loaded metadata to
 * renderContractState. That method draws nothing while the mandate is null. Otherwise it may show
 * the allocation permission banner, then either the no-smart-meter card or the mandate card,
 * depending on the meter state. Both cards use green-energy wording only when the product is green
 * energy and the green feature toggle is on, and regular wording otherwise.
 */
package app.dashboard3

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.dashboard2.ShowErrorMessage
import app.dashboard5.Mandate
import compose.Dimens
import energy4.EnergyMetaData
import nl.fennotec.app.R
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.domain.product.energy.State
import nl.fennotec.app.domain.product.model.EnergyProduct
import nl.fennotec.app.generic.compose.composable.BTCardWithTitle
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.CheckableSwitch
import nl.fennotec.app.generic.compose.composable.HtmlText
import nl.fennotec.app.generic.compose.composable.OnyxAltText
import nl.fennotec.app.generic.compose.extension.padding
import uistate.ComparisonState

/**
 * Holds no state of its own: every value and callback comes from the caller, so each composable
 * redraws purely from its arguments.
 */
object EnergyDashboardSections {
    @Suppress("CyclomaticComplexMethod", "LongParameterList")
    @Composable
    fun renderContractState(
        meterState: EnergyMetaData?,
        mandate: Mandate?,
        showDailyReadingsAllocationPermissionBottomSheet: Boolean,
        onMandateChanged: (Boolean) -> Unit,
        onAllocationPermissionConfirmed: () -> Unit,
        onAllocationPermissionDismissed: () -> Unit,
        featureFlags: FeatureToggles,
        modifier: Modifier = Modifier,
    ) {
        // A null mandate hides the banner and both cards, even when the meter state would select
        // one; for example, State.NoMandate with a null mandate renders nothing.
        if (mandate != null) {
            // The banner does not depend on the meter state, so it can appear alone or above
            // either card in the same composition.
            if (showDailyReadingsAllocationPermissionBottomSheet) {
                BannerClickAction(
                    onDismiss = onAllocationPermissionDismissed,
                    onToDoList = onAllocationPermissionConfirmed,
                )
            }

            // Only a meter without smart readings or without a mandate gets a card
            when (meterState?.state) {
                // A null meterState makes the when subject null, which matches neither State
                // branch and falls to else, so nothing is drawn.
                State.NoPhysicalMeter -> renderNoSmartMeterCard(
                    energyProduct = meterState.product,
                    featureFlags = featureFlags,
                    modifier = modifier,
                )
                // The non-null mandate and the caller's callback go straight through, so toggling
                // the switch in the card calls onMandateChanged unchanged.
                State.NoMandate -> renderMandateCard(
                    product = meterState.product,
                    mandates = mandate,
                    onDailyReadingsMandateChecked = onMandateChanged,
                    featureFlags = featureFlags,
                    modifier = modifier,
                )
                else -> Unit
            }
        }
    }

    @Composable
    fun renderMetaDataState(
        metaDataUIState: ComparisonState<EnergyMetaData, Unit>,
        mandate: Mandate?,
        onMandateRetryClicked: () -> Unit,
        showDailyReadingsAllocationPermissionBottomSheet: Boolean,
        onDailyReadingsMandateChecked: (Boolean) -> Unit,
        onAllocationPermissionGranted: () -> Unit,
        onAllocationPermissionDismissed: () -> Unit,
        featureFlags: FeatureToggles,
        modifier: Modifier = Modifier,
    ) {
        // Success passes its arguments by position, so they must stay in the order
        // renderContractState declares: onDailyReadingsMandateChecked becomes onMandateChanged and
        // onAllocationPermissionGranted becomes onAllocationPermissionConfirmed.
        when (metaDataUIState) {
            is ComparisonState.Error -> ShowErrorMessage(
                modifier = modifier,
                message = stringResource(R.string.energy_green_energy_contract_dashboard_meter_info_error_card_body),
                onRetry = onMandateRetryClicked,
            )
            // Loading renders nothing and offers no retry, unlike Error.
            ComparisonState.Loading -> Unit
            is ComparisonState.Success -> renderContractState(
                metaDataUIState.value,
                mandate,
                showDailyReadingsAllocationPermissionBottomSheet,
                onDailyReadingsMandateChecked,
                onAllocationPermissionGranted,
                onAllocationPermissionDismissed,
                featureFlags,
                modifier,
            )
        }
    }

    @Composable
    fun renderMandateCard(
        product: EnergyProduct,
        mandates: Mandate,
        onDailyReadingsMandateChecked: (Boolean) -> Unit,
        featureFlags: FeatureToggles,
        modifier: Modifier = Modifier,
    ) {
        // A revoked mandate counts as not given even if isGiven is still true; for example,
        // isGiven true and isRevoked true gives false, so the warning title and icon are shown.
        val mandateGiven = mandates.isGiven && !mandates.isRevoked
        // The title and the icon both follow mandateGiven: a given mandate gets the confirmation
        // title and no icon, any other case gets the warning icon.
        BTCardWithTitle(
            modifier = modifier,
            title = stringResource(
                id = if (mandateGiven) {
                    R.string.energy_green_energy_contract_dashboard_mandate_given_card_title
                } else {
                    R.string.energy_green_energy_contract_dashboard_no_mandate_card_title
                },
            ),
            icon = if (mandateGiven) null else R.drawable.ic_notification_warning,
        ) {
            // When the mandate is given, only the confirmation body is drawn and no switch
            // appears, so the user cannot change the mandate from this card.
            if (mandateGiven) {
                BodyText(
                    modifier = Modifier.padding(bottom = Dimens.spacing),
                    text = stringResource(R.string.energy_green_energy_contract_dashboard_mandate_given_card_body),
                    color = colorResource(R.color.onyx),
                )
            } else {
                // The body needs both conditions for green wording; a green product with the
                // toggle off gets the regular text.
                BodyText(
                    modifier = Modifier.padding(bottom = Dimens.spacing),
                    text = stringResource(
                        id = if (product.isGreenEnergy() && featureFlags.isGreenEnabled()) {
                            R.string.energy_green_energy_contract_dashboard_no_mandate_card_body
                        } else {
                            R.string.energy_regular_dashboard_no_mandate_card_body
                        },
                    ),
                    color = colorResource(R.color.onyx),
                )

                // The label takes weight 1f, so it fills the remaining width and keeps the switch
                // at the end of the row.
                Row(
                    modifier = Modifier
                        .padding(bottom = Dimens.spacing),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    OnyxAltText(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.energy_green_energy_contract_dashboard_no_mandate_card_toggle_text),
                        color = colorResource(R.color.onyx),
                    )

                    // The switch shows isGiven as its checked state and is enabled whenever the
                    // mandate is not given; this branch is reached whenever isGiven is false or
                    // isRevoked is true.
                    CheckableSwitch(
                        checked = mandates.isGiven,
                        enabled = !mandateGiven,
                        onChanged = onDailyReadingsMandateChecked,
                    )
                }
            }
        }
    }

    /**
     * Meant for a meter without smart readings. The title and first paragraph follow the
     * green-energy condition, while the second paragraph is always the same resource.
     */
    @Composable
    fun renderNoSmartMeterCard(
        energyProduct: EnergyProduct,
        featureFlags: FeatureToggles,
        modifier: Modifier = Modifier,
    ) {
        // The green check is evaluated once for the title and again for the first body; both read
        // the same inputs, so they always agree within a composition.
        BTCardWithTitle(
            modifier = modifier,
            title = stringResource(
                if (energyProduct.isGreenEnergy() && featureFlags.isGreenEnabled()) {
                    R.string.energy_green_energy_contract_dashboard_no_smart_meter_card_title
                } else {
                    R.string.energy_regular_dashboard_no_smart_meter_card_title
                },
            ),
        ) {
            BodyText(
                modifier = Modifier.padding(bottom = Dimens.spacing),
                text = stringResource(
                    if (energyProduct.isGreenEnergy() && featureFlags.isGreenEnabled()) {
                        R.string.energy_green_energy_contract_dashboard_no_smart_meter_card_body_one
                    } else {
                        R.string.energy_regular_dashboard_no_smart_meter_card_body_one
                    },
                ),
                color = colorResource(R.color.onyx),
            )
            // The second paragraph is parsed as HTML rather than plain text, and it is the same
            // for green and regular products.
            HtmlText(
                modifier = Modifier.padding(bottom = Dimens.spacing),
                html = stringResource(R.string.energy_green_energy_contract_dashboard_no_smart_meter_card_body_two_android),
            )
        }
    }
}
