/*
 * Renders the screen for buying an extra mobile data bundle with Jetpack Compose.
 * BuyExtraDataScreen collects the view model's derived state, shows a bank selection sheet when
 * that state asks for it, and hands the loaded ExtraDataUIModel to NormalContent inside a Scaffold
 * with a toolbar and snackbar host. NormalContent draws an info card, a scrollable list of
 * DataBundleItem rows and a buy button. Back, retry, info, selection, buy and bank sheet actions
 * go to view model callbacks, so selection and purchase state are kept in the view model.
 */
package nl.fennotec.app.dashboard.mobile.extradata

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalsanix.utility.poser.utils.resolve
import kotlinx.collections.immutable.toImmutableList
import nl.fennotec.app.R
import nl.fennotec.app.dashboard.mobile.banklist.BankListModalSheet
import nl.fennotec.app.dashboard.mobile.order.createOrderSnackbarState
import nl.fennotec.app.generic.compose.composable.ClickableCard as BTCard
import nl.fennotec.app.generic.compose.composable.TitledCard as BTCardWithTitle
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.SpannableText
import nl.fennotec.app.generic.compose.composable.Toolbar
import nl.fennotec.app.generic.compose.composable.TypedStateContent
import nl.fennotec.app.generic.compose.composable.textButton
import nl.fennotec.app.generic.compose.extension.conditional
import nl.fennotec.app.generic.compose.extension.padding
import nl.fennotec.app.presentation.dashboard.mobile.extradata.BuyExtraDataViewModel
import nl.fennotec.app.presentation.dashboard.mobile.extradata.DataBundleUIModel
import nl.fennotec.app.presentation.dashboard.mobile.extradata.ExtraDataUIModel
import compose.Dimens
import uistate.getOrNull
import theme.IconSize
import compose.Typography

/**
 * Draws one tappable bundle row with an icon, size, price and radio button. The whole card reports
 * the click with the row's own item, so the caller learns which bundle was tapped.
 */
@Composable
fun DataBundleItem(
    item: DataBundleUIModel,
    onItemSelected: (DataBundleUIModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    val selectionColor = colorResource(R.color.primary_green)
    BTCard(
        modifier = modifier.fillMaxWidth().padding(top = Dimens.spacingSmall),
        onClick = { onItemSelected(item) },
    ) {
        Row(
            modifier = Modifier
                // Highlights the bundle that is currently selected
                .conditional(item.isSelected) { border(width = 1.dp, color = selectionColor) }
                .padding(horizontal = Dimens.spacingMedium, vertical = Dimens.spacingLarge),
        ) {
            Image(
                painter = painterResource(R.drawable.ic_top_data),
                contentDescription = "Data pack",
                modifier = Modifier.size(IconSize.medium),
                colorFilter = ColorFilter.tint(colorResource(R.color.primary_green)),
            )
            BodyText(
                text = item.sizeInMB.resolve(),
                modifier = Modifier.padding(start = Dimens.spacingSmall),
                bold = true,
            )
            // weight(1f) gives the price all remaining width, so its end-aligned text sits next to
            // the radio button while the size text keeps its natural width.
            BodyText(
                text = item.price.resolve(),
                modifier = Modifier.padding(end = Dimens.spacingSmall).weight(1f),
                textAlign = TextAlign.End,
                bold = true,
            )
            // Crossfade animates the radio button when isSelected changes. onClick = null makes
            // the button non-interactive, so selection changes only through the card's onClick.
            Crossfade(targetState = item.isSelected, label = "") { selected ->
                RadioButton(selected = selected, onClick = null)
            }
        }
    }
}

/**
 * Ties the view model to the UI and holds no state of its own beyond what it collects.
 */
@Composable
fun BuyExtraDataScreen(
    viewModel: BuyExtraDataViewModel,
    modifier: Modifier = Modifier,
) {
    // collectAsState recomposes this screen on each new value of derivedState.
    val uiState by viewModel.derivedState.collectAsState()

    // Show BankListModalSheet when bank selection is needed
    if (uiState.getOrNull()?.showBankList == true) {
        // The sheet stays composed for as long as showBankList is true; a null result from
        // getOrNull counts as false through the == true check. Closing it therefore depends on the
        // view model changing that flag after these callbacks.
        BankListModalSheet(
            onModalDismiss = viewModel::onBankListModalDismiss,
            onItemClicked = viewModel::onBankSelected,
        )
    }
    val backgroundColor = colorResource(R.color.off_white)
    // Snackbars for loading events come from loadingEventFlow and are shown through the Scaffold's
    // snackbarHost slot.
    val snackbarHost = createOrderSnackbarState(viewModel.loadingEventFlow)

    // The Scaffold's inner padding is applied to TypedStateContent so content is not drawn under
    // the top bar. TypedStateContent receives the whole state and the retry callback, and
    // NormalContent gets the value passed to its content lambda.
    Scaffold(
        modifier = modifier,
        topBar = {
            BuyExtraDataTopBar(onBackClick = viewModel::onBackPressed)
        },
        snackbarHost = snackbarHost,
        backgroundColor = backgroundColor,
    ) { padding ->
        TypedStateContent(
            typedUIState = uiState,
            modifier = Modifier.padding(padding),
            onRetry = viewModel::onRetryClicked,
            content = {
                NormalContent(
                    extraData = it,
                    onInfoClick = viewModel::onInfoClick,
                    onBuyButtonClick = viewModel::onBuyButtonClick,
                    onItemSelected = viewModel::onItemSelected,
                    modifier = Modifier,
                )
            },
        )
    }
}

@Composable
fun BuyExtraDataTopBar(
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Toolbar(
        text = stringResource(R.string.extra_data_screen_title),
        modifier = modifier,
        onBackClick = onBackClick,
    )
}

/**
 * Draws nothing when extraData is null. with(extraData) lets daysLeft, title and bundles be read
 * as plain names inside the block.
 */
@Composable
fun NormalContent(
    extraData: ExtraDataUIModel?,
    onInfoClick: () -> Unit,
    onBuyButtonClick: () -> Unit,
    onItemSelected: (DataBundleUIModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    if (extraData == null) return
    with(extraData) {
        Column(modifier = modifier.padding(Dimens.spacingLarge)) {
            BTCardWithTitle(
                badge = R.drawable.ic_information,
                icon = R.drawable.ic_internet,
                title = stringResource(R.string.extra_data_purchase_info_card_title),
                badgeTint = R.color.silver,
                iconTint = colorResource(R.color.primary_green),
                onClick = onInfoClick,
            ) {
                // The mask holds one entry: the resolved daysLeft text in bold onyx. The title
                // below is drawn in regular body style with this mask applied.
                val spannableText =
                    listOf(
                        SpannableText(
                            text = daysLeft.resolve(),
                            style = Typography.bodyBold.copy(color = colorResource(R.color.onyx)),
                        ),
                    ).toImmutableList()
                SpannableText(
                    modifier = Modifier.padding(top = Dimens.spacingLarge),
                    mask = spannableText,
                    text = title.resolve(),
                    style = Typography.body,
                    color = colorResource(R.color.onyx),
                )
            }
            // weight(1f) makes the list take the space between the info card and the buy button,
            // so the button stays at the bottom and only the list scrolls.
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(vertical = Dimens.spacingSmall),
            ) {
                // Keying by bundle id keeps each row's identity when the list changes. Ids must be
                // unique, because LazyColumn throws on duplicate keys.
                items(
                    items = extraData.bundles,
                    key = DataBundleUIModel::id,
                ) { item ->
                    DataBundleItem(
                        item = item,
                        onItemSelected = onItemSelected,
                    )
                }
            }
            // The buy callback takes no argument, so the view model must decide which bundle the
            // purchase is for.
            textButton(
                modifier = Modifier.padding(top = Dimens.spacingLarge),
                text = stringResource(R.string.mobile_extra_credit_buy_button),
                onClick = onBuyButtonClick,
            )
        }
    }
}
