/*
 * Shows a list of VoIP bundle cards driven by a view model, lets the user switch each bundle on or
 * off, and reacts to one-off events with a confirmation sheet or an error snackbar.
 * VoipPackagesScreen collects the view model's state and hands it, with the retry and toggle
 * handlers, to VoipPackagesContent. That function draws the toolbar and passes the state to
 * TypedStateContent, whose content lambda builds a BundleList with one BundleCard per package. A
 * toggle travels back up as the new checked value plus the card's model. Events come through a
 * separate flow and need the holder's activity for its fragment manager and window.
 */
package nl.fennotec.app.dashboard.allinone.voip.packages

import android.view.View
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.jalsanix.utility.poser.extension.retrieveAsEffect
import nl.fennotec.app.R
import allinone.confirm.compose.AllInOneConfirmSheet
import nl.fennotec.app.dashboard.allinone.voip.VoipPackagesActivityHolder
import nl.fennotec.app.generic.compose.composable.BTCard
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.CheckableSwitch
import nl.fennotec.app.generic.compose.composable.GreenText
import app.dashboard.compose2.InfoRow
import nl.fennotec.app.generic.compose.composable.Toolbar
import nl.fennotec.app.generic.compose.composable.TypedStateContent
import nl.fennotec.app.generic.compose.extension.padding as extPadding
import nl.fennotec.app.presentation.dashboard.allinone.voip.packages.PackagesUiEvent
import nl.fennotec.app.presentation.dashboard.allinone.voip.packages.VoipPackagesViewModel
import voip.packages.VoipPackagesUIModel
import compose.Dimens
import ui.SnackbarHelper
import state.ComparisonState

@Composable
fun VoipPackagesContent(
    state: ComparisonState<VoipPackagesUIModel, Unit>,
    onClickRetry: () -> Unit,
    onTogglePackage: (Boolean, VoipPackagesUIModel.BundleCard) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The dispatcher is read from the composition local and can be null when no owner is provided;
    // the safe calls then make the toolbar's back button do nothing.
    val currentDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    Column(modifier = modifier) {
        Toolbar(
            text = stringResource(id = R.string.all_in_one_dashboard_costs_voip_bundles),
            onBackClick = { currentDispatcher?.onBackPressed() }
        )
        // The state and retry callback are passed through unchanged, and the trailing lambda
        // receives the unwrapped VoipPackagesUIModel. Because verticalScroll comes before padding,
        // the large padding sits inside the scrolled content and scrolls with it.
        TypedStateContent(
            typedUIState = state,
            onRetry = onClickRetry,
        ) { uiModel ->
            BundleList(
                uiModel = uiModel,
                onTogglePackage = onTogglePackage,
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(Dimens.spacingLarge)
            )
        }
    }
}

@Composable
fun BundleList(
    uiModel: VoipPackagesUIModel,
    onTogglePackage: (Boolean, VoipPackagesUIModel.BundleCard) -> Unit,
    modifier: Modifier = Modifier
) {
    // spacedBy adds spacingLarge only between cards, not before the first or after the last; an
    // empty package list yields an empty column.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(Dimens.spacingLarge)) {
        // Every card gets the same callback, so the view model can tell which bundle changed only
        // from the model passed with the checked value.
        uiModel.packages.forEach { item ->
            BundleCard(
                model = item,
                onTogglePackage = onTogglePackage,
            )
        }
    }
}

@Composable
fun BundleCard(
    model: VoipPackagesUIModel.BundleCard,
    onTogglePackage: (Boolean, VoipPackagesUIModel.BundleCard) -> Unit,
    modifier: Modifier = Modifier,
) {
    BTCard(
        modifier = modifier
    ) {
        Column(modifier = Modifier.padding(Dimens.spacingLarge)) {
            // The image has a fixed 60dp size, the name takes all leftover width, and the price
            // and switch column is pushed to the end.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Inactive bundles are shown dimmed
                AsyncImage(
                    model = model.image,
                    contentDescription = null,
                    modifier = Modifier
                        .size(60.dp)
                        .clip(RoundedCornerShape(2.dp)),
                    fallback = painterResource(R.drawable.ic_channel_placeholder),
                    contentScale = ContentScale.Crop,
                    alpha = if (model.enabled) 1.0f else 0.5f,
                )
                // weight(1.0f) keeps the name from pushing the price column off screen; the name
                // shrinks to fit instead.
                GreenText(
                    text = model.name,
                    modifier = Modifier
                        .weight(1.0f)
                        .padding(start = Dimens.spacingLarge),
                )
                Column(horizontalAlignment = Alignment.End) {
                    // Like the image alpha, the price colour reflects model.enabled: primary green
                    // when true, onyx otherwise.
                    BodyText(
                        text = model.price,
                        color = colorResource(if (model.enabled) R.color.primary_green else R.color.onyx),
                        bold = true,
                    )
                    // This check and the one below are complementary, so a card shows either the
                    // switch or the scheduled-to-stop warning, never both.
                    if (!model.isPendingRemoval) {
                        // No local state is kept, so the switch only changes when the view model
                        // publishes a new model; it receives model.enabled and model.loading as
                        // given.
                        CheckableSwitch(
                            enabled = model.enabled,
                            loading = model.loading,
                            onCheckedChange = { checked ->
                                onTogglePackage(checked, model)
                            },
                            modifier = Modifier.extPadding(top = Dimens.spacingSmall)
                        )
                    }
                }
            }
            BodyText(
                text = model.description,
                modifier = Modifier.extPadding(top = Dimens.spacingLarge),
            )
            // Pending-removal bundles get this warning under the description in place of a switch.
            if (model.isPendingRemoval) {
                InfoRow(
                    textRes = R.string.all_in_one_scheduled_to_stop_warning_body,
                    modifier = Modifier.extPadding(top = Dimens.spacingMedium)
                )
            }
        }
    }
}

@Composable
internal fun VoipPackagesScreen(
    eventHandler: VoipPackagesActivityHolder,
    viewModel: VoipPackagesViewModel,
    modifier: Modifier = Modifier,
) {
    // Each new value from lazyInsightHelper recomposes the whole content with the new state.
    val state by viewModel.lazyInsightHelper.collectAsState()
    // The activity is read from the holder each time an event is handled, not captured when the
    // screen is first composed.
    viewModel.eventFlow.retrieveAsEffect { event ->
        val activity = eventHandler.activity
        when (event) {
            is PackagesUiEvent.ShowConfirmation -> {
                // The sheet is tagged with its class's simple name in the activity's fragment
                // manager, and dismissOnResume is set to false.
                AllInOneConfirmSheet.newInstance(
                    warningMessageRes = R.string.all_in_one_pending_order_confirm_warning_body,
                    uiModel = event.uiModel,
                    dismissOnResume = false
                ).show(
                    activity.supportFragmentManager,
                    AllInOneConfirmSheet::class.java.simpleName
                )
            }

            is PackagesUiEvent.ShowError -> {
                // requireViewById throws if the window has no content view, so this branch depends
                // on the activity having set its content.
                val view =
                    activity.window.decorView.requireViewById<View>(android.R.id.content)
                SnackbarHelper.showErrorSnackbar(
                    view,
                    R.string.dashboard_all_in_one_edit_package_error,
                    null,
                    null
                ).show()
            }
        }
    }
    // modifier is passed by position as the fourth argument, which matches VoipPackagesContent's
    // modifier parameter.
    VoipPackagesContent(
        state = state,
        onClickRetry = viewModel::onClickRetry,
        onTogglePackage = viewModel::onClickPackageToggle,
        modifier
    )
}
