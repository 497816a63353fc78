/*
 * Renders the settings screen in Compose. SettingsScreen collects the view model's UI,
 * energy-settings and product states, puts them in a Scaffold with a top bar and a snackbar host,
 * and passes them to SettingsContent together with view-model callbacks. SettingsContent always
 * shows a notifications card. It shows the energy section only when the energy state is non-null,
 * and ProductCard then picks its content by the EnergySettingsState variant. User actions travel
 * upward as lambdas that end in view-model methods. One-off events come back through the view
 * model's events dispatcher to a SettingsEventsHandler.
 */
package nl.fennotec.app.more.settings

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import nl.fennotec.app.R
import nl.fennotec.app.domain.generic.TelnoRaHelper
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.energy.free.model.TelnoRaDashboardType
import nl.fennotec.app.domain.product.model.EnergyProduct
import nl.fennotec.app.generic.compose.composable.BTCardWithTitle
import nl.fennotec.app.generic.compose.composable.BTTopBar
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.ProductInfoCard
import nl.fennotec.app.generic.compose.composable.ProductPickerDropDownMenu
import nl.fennotec.app.generic.compose.composable.SettingsToggleRow
import nl.fennotec.app.generic.compose.composable.TitleText
import nl.fennotec.app.generic.compose.composable.createSnackbarHost
import nl.fennotec.app.generic.compose.extension.ObserveEvents
import nl.fennotec.app.generic.compose.extension.conditionalModifier
import nl.fennotec.app.generic.compose.extension.spacing
import nl.fennotec.app.presentation.more.settings.SettingsViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import productstate.ProductState
import screen.ScreenContainer
import settingsstate.EnergySettingsState
import settingsstate.SettingsUiState
import compose.Dimens

/**
 * Stacks three parts: the energy product picker, a product info card that wraps ProductCard, and a
 * trailing spacer. It holds no state of its own and only forwards the state and callbacks it
 * receives.
 */
@Composable
fun EnergySettingsSection(
    state: EnergySettingsState,
    product: ProductState,
    onProductCardClick: () -> Unit,
    allowFormWarmToggle: (Boolean) -> Unit,
    setFormWaterToggle: (Boolean) -> Unit,
    changeTelnoRaDashBoard: (TelnoRaDashboardType) -> Unit,
    goToEnergyMeterReadings: () -> Unit,
    sendProductFeedback: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // The picker is fixed to the Energy product type and right-aligned through the Column
        // scope's align. Expired products appear in it with a label.
        ProductPickerDropDownMenu(
            productType = ProductType.Energy,
            isScrollable = true,
            modifier = Modifier.align(Alignment.End),
            showExpiredLabel = true,
        )
        // Clicking anywhere on the info card calls onProductCardClick. ProductCard is passed as
        // the card's trailing content lambda.
        ProductInfoCard(
            product,
            Modifier
                .spacing(vertical = Dimens.large)
                .padding(end = Dimens.small),
            onClick = onProductCardClick,
        ) {
            ProductCard(
                propositionState = state,
                setFormWaterToggle = setFormWaterToggle,
                allowFormWarmToggle = allowFormWarmToggle,
                changeTelnoRaDashBoard = changeTelnoRaDashBoard,
                goToEnergyMeterReadings = goToEnergyMeterReadings,
                sendProductFeedback = sendProductFeedback,
                modifier = Modifier.spacing(vertical = Dimens.small),
            )
        }
        // Vertical padding applies to both top and bottom, so this empty spacer is twice
        // Dimens.medium tall.
        Spacer(Modifier.padding(vertical = Dimens.medium))
    }
}

/**
 * Chooses content by state variant. Loading shows the meter-reading card with a spinner. NoProduct
 * shows the same card with an empty body. Loaded shows the mandate card only when mandate is
 * non-null and the dashboard card only when dashboardType is non-null. A Loaded state with both
 * null therefore renders nothing.
 */
@Composable
fun ProductCard(
    propositionState: EnergySettingsState,
    setFormWaterToggle: (Boolean) -> Unit,
    allowFormWarmToggle: (Boolean) -> Unit,
    changeTelnoRaDashBoard: (TelnoRaDashboardType) -> Unit,
    goToEnergyMeterReadings: () -> Unit,
    sendProductFeedback: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // Resolved through Koin. Its isTelnoRaAvailable() result decides both the SummerTelnoRa
        // warning and which label the Free dashboard option shows.
        val telnoRaHelper = koinInject<TelnoRaHelper>()
        when (propositionState) {
            is EnergySettingsState.Loading -> {
                val isMeterReadingEnabled = propositionState.isMeterReadingEnabled
                // In every variant, the info icon, its tint and the click action appear only while
                // meter reading is enabled. When it is false, takeIf yields null for icon and tint
                // and the card gets a null click handler.
                BTCardWithTitle(
                    title = stringResource(R.string.settings_meter_reading_subtitle),
                    trailingIcon = R.drawable.ic_information.takeIf { isMeterReadingEnabled },
                    trailingIconTint = R.color.silver.takeIf { isMeterReadingEnabled },
                    onCardClicked = if (isMeterReadingEnabled) goToEnergyMeterReadings else null,
                    leadingIcon = R.drawable.ic_meter_reading,
                ) {
                    CircularProgressIndicator()
                }
            }

            is EnergySettingsState.NoProduct -> {
                val isMeterReadingEnabled = propositionState.isMeterReadingEnabled
                BTCardWithTitle(
                    title = stringResource(R.string.settings_meter_reading_subtitle),
                    trailingIcon = R.drawable.ic_information.takeIf { isMeterReadingEnabled },
                    trailingIconTint = R.color.silver.takeIf { isMeterReadingEnabled },
                    onCardClicked = if (isMeterReadingEnabled) goToEnergyMeterReadings else null,
                    leadingIcon = R.drawable.ic_meter_reading,
                ) {
                }
            }

            is EnergySettingsState.Loaded -> {
                val mandate = propositionState.mandate
                // When mandate is null, the whole meter-reading card is skipped, title included,
                // rather than shown empty.
                if (mandate != null) {
                    val isMeterReadingEnabled = propositionState.isMeterReadingEnabled
                    BTCardWithTitle(
                        title = stringResource(R.string.settings_meter_reading_subtitle),
                        trailingIcon = if (isMeterReadingEnabled) R.drawable.ic_information else null,
                        trailingIconTint = if (isMeterReadingEnabled) R.color.silver else null,
                        onCardClicked = if (isMeterReadingEnabled) goToEnergyMeterReadings else null,
                        leadingIcon = R.drawable.ic_meter_reading,
                    ) {
                        // SettingsScreen maps this callback to the view model's
                        // onMandateToggleChanged. Both the checked and enabled flags come straight
                        // from mandate, so the switch changes only after the state itself changes.
                        SettingsToggleRow(
                            title = stringResource(R.string.settings_mandate_toggle_label),
                            checked = mandate.isMandateChecked,
                            enabled = mandate.isMandateEnabled,
                            onCheckedChange = allowFormWarmToggle,
                            modifier = Modifier.spacing(vertical = Dimens.medium),
                        )
                        // This neutral notice depends only on the mandate toggle. For a Regular
                        // proposition with mandate off it shows even when allocation is on.
                        if (
                            mandate.propositionType == EnergyProduct.PropositionType.Regular &&
                            !mandate.isMandateChecked
                        ) {
                            IconLabelRow(
                                icon = null,
                                iconTint = null,
                                label = R.string.settings_no_mandate_regular_proposition_warning_message,
                                textColor = R.color.onyx,
                                backgroundColor = R.color.cultured,
                            )
                        }
                        // SettingsScreen maps this callback to the view model's
                        // onAllocationToggleChanged. The row has no extra spacing modifier, unlike
                        // the mandate row.
                        SettingsToggleRow(
                            title = stringResource(R.string.settings_allocation_toggle_label),
                            checked = mandate.isAllocationChecked,
                            enabled = mandate.isAllocationEnabled,
                            onCheckedChange = setFormWaterToggle,
                        )
                        // For SummerTelnoRa the red warning appears when either toggle is off,
                        // but only while free energy is currently available.
                        if (
                            mandate.propositionType == EnergyProduct.PropositionType.SummerTelnoRa &&
                            (!mandate.isMandateChecked || !mandate.isAllocationChecked) &&
                            telnoRaHelper.isTelnoRaAvailable()
                        ) {
                            IconLabelRow(
                                icon = R.drawable.ic_notification_warning,
                                iconTint = R.color.white,
                                label = R.string.settings_no_mandate_summer_free_proposition_warning_message,
                                textColor = R.color.white,
                                backgroundColor = R.color.primary_notification_red,
                                modifier = Modifier.spacing(vertical = Dimens.small),
                            )
                        }
                    }
                }
                val dashboardType = propositionState.dashboardType
                // The dashboard card does not depend on mandate. A Loaded state can show either
                // card, both, or neither.
                if (dashboardType != null) {
                    // Tapping the card itself calls sendProductFeedback (the view model's
                    // onDashboardInfoClicked). This is separate from the radio buttons inside it.
                    BTCardWithTitle(
                        modifier = Modifier.spacing(vertical = Dimens.medium),
                        onCardClicked = sendProductFeedback,
                        title = stringResource(R.string.settings_energy_dashboard_display_title),
                        trailingIcon = R.drawable.ic_information,
                        trailingIconTint = R.color.silver,
                        leadingIcon = R.drawable.ic_energy_insight,
                    ) {
                        // The label depends on whether free energy is available, but the option
                        // always selects TelnoRaDashboardType.Free.
                        CardSelectionButton(
                            text = if (telnoRaHelper.isTelnoRaAvailable()) {
                                R.string.settings_free_energy_dashboard_switch
                            } else {
                                R.string.settings_free_energy_dashboard_switch_no_free_energy
                            },
                            isSelected = dashboardType == TelnoRaDashboardType.Free,
                            modifier = Modifier.spacing(vertical = Dimens.medium),
                            onClick = { changeTelnoRaDashBoard(TelnoRaDashboardType.Free) },
                        )
                        // Selection follows the state only: a click just calls
                        // changeTelnoRaDashBoard. The radio moves once the view model emits a new
                        // dashboardType. For example, with dashboardType Regular only this button
                        // is selected.
                        CardSelectionButton(
                            text = R.string.settings_regular_energy_dashboard_switch,
                            isSelected = dashboardType == TelnoRaDashboardType.Regular,
                            modifier = Modifier.spacing(vertical = Dimens.medium),
                            onClick = { changeTelnoRaDashBoard(TelnoRaDashboardType.Regular) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * weight(1f) gives the title all remaining width, which pushes the radio button to the row's end.
 * The RadioButton keeps no selection of its own. Crossfade fades between its selected and
 * unselected look whenever isSelected flips.
 */
@Composable
fun CardSelectionButton(
    @StringRes
    text: Int,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TitleText(stringResource(text), Modifier.weight(1f))
        Crossfade(targetState = isSelected, label = "") { selected ->
            RadioButton(selected = selected, onClick = onClick)
        }
    }
}

/**
 * A stateless layout that places everything in one vertically scrolling column. All data arrives
 * as parameters and every action leaves through a callback.
 */
@Composable
fun SettingsContent(
    uiState: SettingsUiState,
    energyState: EnergySettingsState?,
    product: ProductState,
    onProductCardClick: () -> Unit,
    onPushNotificationToggleChanged: (Boolean) -> Unit,
    allowFormWarmToggle: (Boolean) -> Unit,
    setFormWaterToggle: (Boolean) -> Unit,
    changeTelnoRaDashBoard: (TelnoRaDashboardType) -> Unit,
    goToEnergyMeterReadings: () -> Unit,
    sendProductFeedback: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ScreenContainer(true, Modifier.fillMaxSize()) {
        // The Scaffold's content padding arrives through modifier. It is applied before
        // fillMaxSize and verticalScroll, so the scrolling area stays inside the bars.
        Column(
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // This card is shown whatever the energy state is. It has no trailing icon and no
            // click action.
            BTCardWithTitle(
                modifier = Modifier
                    .padding(horizontal = Dimens.medium)
                    .spacing(vertical = Dimens.large),
                title = stringResource(R.string.settings_notifications_subtitle),
                trailingIcon = null,
                // drawable resource id
                leadingIcon = 2131231120,
            ) {
                // Receives the whole uiState and the push-toggle callback, which SettingsScreen
                // maps to onPushNotificationToggleChanged.
                NotificationToggles(uiState, onPushNotificationToggleChanged)
            }
            Column(modifier = Modifier.padding(start = Dimens.medium, end = Dimens.small)) {
                // A null energy state drops the energy section, but the padded wrapper Column is
                // still composed, just empty.
                if (energyState != null) {
                    EnergySettingsSection(
                        state = energyState,
                        product = product,
                        onProductCardClick = onProductCardClick,
                        allowFormWarmToggle = allowFormWarmToggle,
                        setFormWaterToggle = setFormWaterToggle,
                        changeTelnoRaDashBoard = changeTelnoRaDashBoard,
                        goToEnergyMeterReadings = goToEnergyMeterReadings,
                        sendProductFeedback = sendProductFeedback,
                        modifier = Modifier
                            .padding(vertical = Dimens.large)
                            .fillMaxWidth(),
                    )
                }
            }
        }
    }
}

/**
 * Connects the view model to the UI. It collects three states, builds the Scaffold and passes
 * view-model method references as callbacks. It also sets up the result launcher and the events
 * handler that act on view-model events.
 */
@Composable
fun SettingsScreen(navController: NavController, viewModel: SettingsViewModel = koinViewModel()) {
    // uiState and energySettingsState come from flows via collectAsState. productState comes from
    // LiveData via observeAsState, which can yield null, hence the ProductState.Empty fallback
    // below.
    val uiState by viewModel.uiState.collectAsState()
    val energySettingsState by viewModel.energySettingsState.collectAsState()
    val productState by viewModel.productState.observeAsState()
    val backgroundColor = colorResource(R.color.off_white)
    // Messages emitted on viewModel.snackbarMessages are shown as plain Snackbars inside the
    // Scaffold's host.
    val settingsSnackbarHostComposable = createSnackbarHost(viewModel.snackbarMessages, { }) { snackbarData ->
        Snackbar(snackbarData = snackbarData)
    }
    Scaffold(
        topBar = {
            SettingsTopBar(viewModel::onBackClicked)
        },
        snackbarHost = settingsSnackbarHostComposable,
        backgroundColor = backgroundColor,
    ) { paddingValues ->
        SettingsContent(
            uiState = uiState,
            energyState = energySettingsState,
            product = productState ?: ProductState.Empty,
            onProductCardClick = viewModel::onProductCardClicked,
            onPushNotificationToggleChanged = viewModel::onPushNotificationToggleChanged,
            allowFormWarmToggle = viewModel::onMandateToggleChanged,
            setFormWaterToggle = viewModel::onAllocationToggleChanged,
            goToEnergyMeterReadings = viewModel::onMeterReadingsClicked,
            changeTelnoRaDashBoard = viewModel::onDashboardTypeChanged,
            sendProductFeedback = viewModel::onDashboardInfoClicked,
            modifier = Modifier.padding(paddingValues),
        )
    }
    // The callback ignores whatever the launched contract returns. On every return it asks the
    // view model to refresh the push notification status, so the toggle reflects any change made
    // outside the app.
    val launcher = rememberLauncherForActivityResult(e.d_2()) {
        viewModel.refreshPushNotificationStatus()
    }
    // The hosting context must be an AppCompatActivity. Any other context makes this cast throw a
    // ClassCastException.
    val activity = LocalContext.current as AppCompatActivity
    // Keyed on activity, navController and launcher, so the same handler instance survives
    // recompositions. A new one is built only when one of these three changes.
    val eventsHandler = remember(activity, navController, launcher) {
        SettingsEventsHandler(activity, navController, launcher)
    }
    // Events from the view model's dispatcher go to the handler, which holds the activity, nav
    // controller and launcher it needs to act on them.
    ObserveEvents(viewModel.eventsDispatcher, eventsHandler)
}

@Composable
fun SettingsTopBar(onBackClicked: () -> Unit) {
    BTTopBar(
        title = stringResource(R.string.settings_title),
        onBackClicked = onBackClicked,
    )
}

/**
 * Draws a full-width banner with rounded corners: an optional tinted icon followed by body text,
 * all in resource-defined colors. ProductCard uses it for both the neutral mandate notice and the
 * red SummerTelnoRa warning.
 */
@Composable
fun IconLabelRow(
    @DrawableRes
    icon: Int?,
    @ColorRes
    iconTint: Int? = null,
    @StringRes
    label: Int,
    @ColorRes
    textColor: Int,
    @ColorRes
    backgroundColor: Int,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. The first padding sits outside the background and acts as a
    // vertical margin. The padding after background is inner spacing inside the coloured shape.
    // RoundedCornerShape(8) rounds the corners by 8 percent of the size.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = Dimens.small)
            .background(colorResource(backgroundColor), shape = RoundedCornerShape(8))
            .padding(Dimens.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            // A null iconTint falls back to Color.Unspecified, which applies no tint, so the
            // drawable keeps its own colors.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                tint = iconTint?.let { colorResource(it) } ?: Color.Unspecified,
            )
        }
        BodyText(
            stringResource(label),
            // the text only gets a start gap when an icon precedes it
            conditionalModifier(icon != null) { padding(start = Dimens.small) },
            colorResource(textColor),
        )
    }
}
