/*
 * Compose rows for showing invoices and their costs, where each invoice row is clickable and
 * carries a download icon. InvoiceList is the entry point: it keeps a remembered expanded flag,
 * shows either a lone row or the first few rows, and flips the flag through ExpandToggle. Every
 * invoice row hands its own item to the caller's onDownloadClick. The detail and summary rows are
 * standalone variants built from the same text and spacing helpers.
 */
package nl.fennotec.app.more.invoice

import androidx.annotation.ColorRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.invoice.list.InvoiceUiModel
import app.invoice.list.InvoicesAllInOneCostsUiModel
import compose.Dimens
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BudgetLabelText
import nl.fennotec.app.generic.compose.composable.BudgetText
import nl.fennotec.app.generic.compose.composable.BudgetValueText

/**
 * One invoice line: the name takes all width left over by the amount and the download icon, and
 * the whole row is clickable. The caller's modifier is chained onto the row and again onto each
 * child, so anything it carries is applied to every one of them.
 */
@Composable
fun InvoiceItem(
    modifier: Modifier,
    item: InvoiceUiModel,
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    Column {
        Row(
            modifier = modifier.clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BudgetText(
                text = item.invoiceName,
                modifier =
                    modifier
                        .weight(1f)
                        .padding(
                            start = Dimens.contentSpacing,
                            end = Dimens.itemSpacing,
                            top = Dimens.itemSpacing,
                            bottom = Dimens.itemSpacing,
                        ),
            )
            BudgetText(text = item.amount.format())
            Icon(
                modifier = modifier.padding(Dimens.itemSpacing),
                painter = painterResource(id = R.drawable.ic_download),
                tint = Color.Black,
                contentDescription = null,
            )
        }
        // Here enabled controls only the divider, not clickability; InvoiceList passes false for a
        // lone invoice so that single row has no divider beneath it.
        if (enabled) {
            Divider(
                color = colorResource(id = R.color.silver),
                modifier = modifier.padding(horizontal = Dimens.sectionSpacing),
            )
        }
    }
}

/**
 * Shows a cost title with a colon appended, so a title of "Rent" is drawn as "Rent:", followed by
 * its amount. Both texts use the colour resolved from contentColorRes.
 */
@Composable
fun InvoiceDetailRow(
    modifier: Modifier,
    monthCost: InvoicesAllInOneCostsUiModel,
    @ColorRes contentColorRes: Int = R.color.onyx,
) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            BudgetText(
                modifier =
                    modifier
                        .weight(1f)
                        .padding(Dimens.contentSpacing, Dimens.contentSpacing),
                text = monthCost.costTitle + ":",
                color = colorResource(id = contentColorRes),
            )
            BudgetValueText(
                text = monthCost.costAmount,
                color = colorResource(id = contentColorRes),
            )
        }
    }
}

@Composable
fun ExpandToggle(
    modifier: Modifier,
    enabled: Boolean = false,
    onClick: () -> Unit,
) {
    // Here enabled means the list is currently expanded: that case shows the "show less" label and
    // the expanded icon, and the collapsed case shows the opposite pair.
    val labelId = if (enabled) R.string.expandable_view_show_less else R.string.expandable_view_show_more
    val icon =
        if (enabled) {
            painterResource(id = R.drawable.ic_content_accordion_item_expanded)
        } else {
            painterResource(
                id = R.drawable.ic_content_accordion_item_collapsed,
            )
        }
    // The click target spans the full width, so tapping anywhere on the row triggers onClick, not
    // only the label or icon.
    Row(
        modifier =
            modifier
                .padding(start = Dimens.sectionSpacing, top = Dimens.sectionSpacing)
                .fillMaxWidth()
                .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BudgetLabelText(
            text = stringResource(id = labelId),
            modifier = modifier.padding(end = Dimens.sectionSpacing),
        )
        Image(
            painter = icon,
            contentDescription = null,
            modifier = modifier.padding(top = Dimens.contentSpacing),
        )
    }
}

/**
 * Like InvoiceItem, but it uses value-styled amount text and uniform item padding, and it always
 * draws its divider with a narrower horizontal inset.
 */
@Composable
fun InvoiceSummaryRow(
    modifier: Modifier,
    item: InvoiceUiModel,
    onClick: () -> Unit,
) {
    Column {
        Row(
            modifier = modifier.clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BudgetText(
                text = item.invoiceName,
                modifier =
                    modifier
                        .weight(1f)
                        .padding(Dimens.itemSpacing),
            )
            BudgetValueText(text = item.amount.format())
            Icon(
                modifier = modifier.padding(Dimens.itemSpacing),
                painter = painterResource(id = R.drawable.ic_download),
                tint = Color.Black,
                contentDescription = null,
            )
        }
        Divider(
            color = colorResource(id = R.color.silver),
            modifier = modifier.padding(horizontal = Dimens.itemSpacing),
        )
    }
}

@Composable
fun InvoiceList(
    modifier: Modifier,
    items: List<InvoiceUiModel>,
    showItemsCount: Int = 5,
    enabled: Boolean = false,
    onDownloadClick: (InvoiceUiModel) -> Unit,
) {
    // The flag is seeded from enabled only on first composition, so a later change to enabled does
    // not reset it. Example: with 8 items and showItemsCount 5, the collapsed view lists 5 items
    // and the toggle appears because 8 > 5, while the expanded view lists all 8. With 3 items, all
    // 3 are listed and no toggle is shown.
    val showMore = remember { mutableStateOf(enabled) }
    // While collapsed, at most showItemsCount items are listed
    val itemsToShow = if (showMore.value) items.size else minOf(showItemsCount, items.size)
    // A single invoice bypasses the column, so it gets no animation, spacer or toggle. An empty
    // list goes to the else branch and renders only the spacer.
    if (items.size == 1) {
        val item = items.single()
        InvoiceItem(
            modifier = Modifier,
            item = item,
            onClick = { onDownloadClick(item) },
            enabled = false,
        )
    } else {
        // animateContentSize smooths the height change when toggling adds or removes rows.
        Column(modifier = modifier.animateContentSize()) {
            // showItemsCount must not be negative, because take throws on a negative count.
            items.take(itemsToShow).forEachIndexed { _, item ->
                InvoiceItem(
                    modifier = Modifier,
                    item = item,
                    onClick = { onDownloadClick(item) },
                )
            }
            Spacer(modifier = modifier.height(Dimens.sectionSpacing))
            if (items.size > showItemsCount) {
                ExpandToggle(
                    modifier = Modifier,
                    enabled = showMore.value,
                ) {
                    // Flipping the state recomposes this list, which recomputes itemsToShow and
                    // swaps the toggle's label and icon.
                    showMore.value = !showMore.value
                }
            }
        }
    }
}
