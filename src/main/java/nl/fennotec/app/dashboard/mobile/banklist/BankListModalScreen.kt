/*
 * Shows a bank-selection bottom sheet driven by a BankSelectionViewModel that Koin supplies per
 * userId. BankListModalSheet observes the view model's page LiveData and draws nothing until a
 * page is present. It then hands each BankSectionUIModel in page.sections to Content. Content
 * stacks a header row, a divider and a lazy list of BankItemRow entries. Taps flow back out
 * through onItemClicked with the tapped BankItem, and sheet dismissal flows out through
 * onModalDismiss.
 */
package nl.fennotec.app.dashboard.mobile.banklist

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.content.ui.BankSectionUIModel
import app.content.ui.BankSelectionViewModel
import coil.compose.AsyncImage
import dimens.IconSizes
import dimens.Spacing
import nl.fennotec.app.R
import nl.fennotec.app.domain.generic.content.model.BankItem
import nl.fennotec.app.generic.compose.composable.OnyxText
import nl.fennotec.app.generic.compose.composable.TitleText
import nl.fennotec.app.generic.compose.extension.padding as extensionPadding
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The view model is created with userId as both its Koin key and its parameter, so each distinct
 * userId gets its own instance. Callers that omit userId share the instance keyed by the default
 * string.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BankListModalSheet(
    onModalDismiss: () -> Unit,
    onItemClicked: (item: BankItem) -> Unit,
    modifier: Modifier = Modifier,
    userId: String = "bank_selection",
    viewModel: BankSelectionViewModel = koinViewModel(key = userId, parameters = { parametersOf(userId) })
) {
    // observeAsState starts at null, so this returns early and emits nothing until the LiveData
    // holds a page; the later value triggers recomposition and the sheet appears.
    val page = viewModel.page.observeAsState().value ?: return
    val sheetState = rememberModalBottomSheetState()

    // The empty dragHandle slot draws no handle, but dismissing by swipe or outside tap still
    // reaches onModalDismiss.
    ModalBottomSheet(
        onDismissRequest = onModalDismiss,
        modifier = modifier,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = Spacing.large, topEnd = Spacing.large),
        containerColor = colorResource(R.color.white),
        dragHandle = {}
    ) {
        with(page.sections) {
            // Each BankSectionUIModel adds its own header, divider and list below the previous
            // one; sections of any other type render nothing, and the index is ignored.
            forEachIndexed { _, model ->
                when (model) {
                    is BankSectionUIModel -> {
                        Content(onItemClicked, model)
                    }
                    else -> {}
                }
            }
        }
    }
}

@Composable
fun Content(onItemClicked: (item: BankItem) -> Unit, bankSectionUIModel: BankSectionUIModel, modifier: Modifier = Modifier) {
    Column(modifier) {
        Row(Modifier.padding(horizontal = Spacing.medium)) {
            // A null title is shown as empty text, and weight(1f) gives the title the remaining
            // width so the iDeal logo sits at the row's end.
            TitleText(
                text = bankSectionUIModel.title ?: "",
                modifier = Modifier.padding(start = Spacing.small).weight(1f),
                color = colorResource(R.color.onyx),
                bold = true
            )
            Image(
                painter = painterResource(R.drawable.ic_ideal),
                contentDescription = "iDeal",
                modifier = Modifier.wrapContentWidth().height(IconSizes.medium)
            )
        }
        Box( // Divider
            modifier = Modifier
                .extensionPadding(top = Spacing.medium)
                .fillMaxWidth()
                .height(1.dp)
                .background(colorResource(R.color.cultured))
        )
        LazyColumn(modifier = Modifier.extensionPadding(bottom = Spacing.extraLarge)) {
            // Rows are composed lazily as they scroll into view, with the index only used for
            // striping: index 0 gives 0 % 2 == 0 (white), index 1 gives 1 (off white), index 2
            // gives 0 again.
            itemsIndexed(items = bankSectionUIModel.bankList,
                itemContent = { index, item: BankItem ->
                    // Odd rows get the alternate background
                    val isSelected = index % 2 == 1
                    BankItemRow(
                        item = item,
                        onItemClicked = onItemClicked,
                        isSelected = isSelected
                    )
                })
        }
    }
}

@Composable
fun BankItemRow(
    item: BankItem,
    onItemClicked: (item: BankItem) -> Unit,
    isSelected: Boolean,
    modifier: Modifier = Modifier
) {
    // The flag only chooses a color resource; it does not change what a click does.
    val background =
        if (isSelected) {
            R.color.off_white
        } else {
            R.color.white
        }

    Row(
        modifier
            .fillMaxWidth()
            .background(colorResource(background))
            .clickable {
                onItemClicked(item)
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Coil loads imageUrl asynchronously and shows the iDeal drawable as the placeholder until
        // the image is loaded.
        AsyncImage(
            model = item.imageUrl,
            contentDescription = "Bank image",
            modifier = Modifier.sizeIn(minWidth = IconSizes.medium).padding(start = Spacing.large),
            placeholder = painterResource(R.drawable.ic_ideal)
        )
        OnyxText(
            text = item.bankName,
            modifier = Modifier.padding(start = Spacing.small).padding(vertical = Spacing.medium),
            color = colorResource(R.color.onyx)
        )
    }
}
