/*
 * Renders a scrollable list of TV packages, each with an image, name, price and an on/off switch,
 * and connects it to TvPackagesViewModel. TvPackagesScreen collects the view model's UI state and
 * passes it down through TvPackagesLayout and TvPackagesList to one TvPackageItem per item. User
 * taps travel back up as callbacks into the view model. Alongside the UI, two event flows are
 * handled with eventFlow: navigation actions go to the navigator, and dialog actions open a
 * confirmation sheet or a snackbar through the host activity. Back taps go to the back-press
 * dispatcher, not to the view model.
 */
package nl.fennotec.app.dashboard.allinone.tv.packages

import android.view.View
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import com.jalsanix.utility.poser.extension.eventFlow
import components.IconTextButton
import components.WarningText
import allinone.confirm.compose.AllInOneConfirmSheet as AllInOneConfirmDialogFragment
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BTCard
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.LabelText
import nl.fennotec.app.generic.compose.composable.ToggleSwitch
import nl.fennotec.app.generic.compose.composable.TopBar
import nl.fennotec.app.generic.compose.composable.UiStateContent
import nl.fennotec.app.presentation.dashboard.allinone.tv.packages.TvPackagesDialogAction as TvPackagesDialogEvent
import nl.fennotec.app.presentation.dashboard.allinone.tv.packages.TvPackagesViewModel
import tv.packages.TvPackagesUIModel
import snackbar.makeSnackbar
import compose.Dimens
import state.ComparisonState

@Composable
fun TvPackagesLayout(
    uiState: ComparisonState<TvPackagesUIModel, Unit>,
    onClickTvPackageInfo: () -> Unit,
    onClickTvToggle: (enabled: Boolean, tvPackage: TvPackagesUIModel.Item) -> Unit,
    onClickBack: () -> Unit,
    onClickRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // The top bar sits outside UiStateContent, so the title and back button are drawn whatever
        // state uiState holds.
        TopBar(
            title = stringResource(R.string.all_in_one_tv_packages_details_title),
            onBackPressed = onClickBack,
        )

        // The list is drawn only inside UiStateContent's content lambda, which receives the
        // TvPackagesUIModel. onClickRetry is handed to UiStateContent rather than to the list.
        UiStateContent(
            state = uiState,
            onRetryClick = onClickRetry,
        ) { uiModel ->
            TvPackagesList(
                uiModel = uiModel,
                onClickTvPackageInfo = onClickTvPackageInfo,
                onClickTvToggle = onClickTvToggle,
            )
        }
    }
}

@Composable
fun TvPackagesList(
    uiModel: TvPackagesUIModel,
    onClickTvPackageInfo: () -> Unit,
    onClickTvToggle: (enabled: Boolean, tvPackage: TvPackagesUIModel.Item) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scroll state is remembered so the position survives recomposition. Padding is applied
    // after verticalScroll, so it sits inside the scrolling area and moves with the content.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(Dimens.contentSpacing),
        verticalArrangement = Arrangement.spacedBy(Dimens.contentSpacing),
    ) {
        IconTextButton(
            text = stringResource(R.string.all_in_one_tv_packages_details_support_button),
            onClick = onClickTvPackageInfo,
            textColor = R.color.primary_blue,
            leadingIcon = R.drawable.ic_information,
            trailingIcon = R.drawable.ic_external_link,
        )
        // Every item is composed at once inside a plain Column, not lazily, and shown in the order
        // of uiModel.items. With an empty list only the info button appears.
        uiModel.items.forEach { tvPackage ->
            TvPackageItem(
                item = tvPackage,
                onClickTvToggle = onClickTvToggle,
            )
        }
    }
}

@Composable
fun TvPackageItem(
    item: TvPackagesUIModel.Item,
    onClickTvToggle: (enabled: Boolean, tvPackage: TvPackagesUIModel.Item) -> Unit,
    modifier: Modifier = Modifier,
) {
    BTCard(
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier.padding(Dimens.cardPadding),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A disabled package's image is drawn at half opacity. The contentDescription is
                // null, so accessibility services skip the image. Coil shows the fallback drawable
                // when imageUrl is null.
                AsyncImage(
                    model = item.imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .clip(RoundedCornerShape(5))
                        .size(60.dp),
                    fallback = painterResource(R.drawable.ic_channel_placeholder),
                    contentScale = ContentScale.Crop,
                    alpha = if (item.enabled) 1f else 0.5f,
                )
                // weight(1f) gives the name all remaining row width, which pushes the price and
                // switch column to the end of the row.
                BodyText(
                    text = item.name,
                    modifier = Modifier.padding(
                        start = Dimens.contentSpacing,
                    ).weight(1f),
                )
                Column(
                    modifier = Modifier.padding(start = Dimens.contentSpacing),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.End,
                ) {
                    // The price is green for an enabled package and onyx otherwise, matching the
                    // dimmed image.
                    LabelText(
                        text = item.price,
                        color = colorResource(if (item.enabled) R.color.primary_green else R.color.onyx),
                        bold = true,
                    )

                    // While removal is pending the switch is not drawn at all, so the package
                    // cannot be toggled. The warning below takes its place.
                    if (!item.isPendingRemoval) {
                        // The callback receives the requested new state, not the current one. For
                        // example, if item.enabled is true, a tap calls onClickTvToggle(false,
                        // item).
                        ToggleSwitch(
                            enabled = item.enabled,
                            isLoading = item.loading,
                            onToggle = {
                                onClickTvToggle(!item.enabled, item)
                            },
                        )
                    }
                }
            }
            if (item.isPendingRemoval) {
                WarningText(
                    resId = R.string.all_in_one_scheduled_to_stop_warning_body,
                    modifier = Modifier.padding(top = Dimens.warningSpacing),
                )
            }
        }
    }
}

@Composable
fun TvPackagesScreen(
    model: TvPackagesViewModel,
    navigator: TvPackagesContext,
    eventHandler: TvPackagesActivityHolder,
    modifier: Modifier = Modifier,
) {
    // collectAsState recomposes the screen each time composeUiState emits a new value.
    val uiState by model.composeUiState.collectAsState()

    // Navigation actions are passed unchanged to navigator.open.
    eventFlow(model.navigationEventFlow) { action ->
        navigator.open(action)
    }

    eventFlow(model.dialogEventFlow) { action ->
        when (action) {
            is TvPackagesDialogEvent.OpenConfirmation -> {
                // The sheet is shown through the activity's supportFragmentManager, with the sheet
                // class's simple name as the fragment tag. The third argument is passed
                // positionally as false.
                AllInOneConfirmDialogFragment.newInstance(
                    warningMessageRes = R.string.all_in_one_pending_order_confirm_warning_body,
                    uiModel = action.uiModel,
                    false,
                ).show(
                    eventHandler.activity.supportFragmentManager,
                    AllInOneConfirmDialogFragment::class.java.simpleName,
                )
            }

            is TvPackagesDialogEvent.ShowError -> {
                // requireViewById throws if the activity has no view with android.R.id.content.
                // The snackbar is anchored to that view.
                val rootView = eventHandler.activity.window.decorView.requireViewById<View>(android.R.id.content)
                makeSnackbar(
                    rootView,
                    message = R.string.dashboard_all_in_one_edit_package_error,
                ).show()
            }
        }
    }

    // The dispatcher is null when no owner is provided through the composition. In that case the
    // back tap below does nothing.
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // The toggle callback forwards both the requested state and the item to
    // onClickTvPackageToggle.
    TvPackagesLayout(
        uiState = uiState,
        onClickTvPackageInfo = model::onClickTvPackageInfo,
        onClickTvToggle = { enabled, item ->
            model.onClickTvPackageToggle(enabled, item)
        },
        onClickBack = {
            onBackPressedDispatcher?.onBackPressed()
        },
        onClickRetry = {
            model.onClickRetry()
        },
        modifier = modifier,
    )
}
