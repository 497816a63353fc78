/*
 * Builds a bottom-sheet confirmation layout from an AllInOneConfirmUIModel: a drag handle, a
 * title, a subtitle with an optional price, a checked list of usps, an info row, optional terms
 * and two buttons. ConfirmScreen stacks these from top to bottom. It hands the price row to
 * TitleAndPrice and the list to CheckList, which draws each entry with CheckItem. No state is held
 * here; taps are only reported through onCancel and onConfirm.
 */
package allinone.confirm.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BlackText
import nl.fennotec.app.generic.compose.composable.HtmlText
import nl.fennotec.app.generic.compose.composable.OnyxText
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.textButton
import nl.fennotec.app.generic.compose.composable.linkButton
import nl.fennotec.app.presentation.dashboard.allinone.confirm.model.AllInOneConfirmUIModel
import compose.Dimens
import compose.Typography
import app.dashboard.compose2.InfoRow

@Composable
fun ConfirmScreen(
    onConfirm: (AllInOneConfirmUIModel) -> Unit,
    onCancel: () -> Unit,
    @DrawableRes iconRes: Int,
    model: AllInOneConfirmUIModel,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        BottomSheetDefaults.DragHandle(
            modifier = Modifier.align(Alignment.CenterHorizontally), color = colorResource(R.color.lighter_gray)
        )

        BlackText(
            text = model.title, color = colorResource(R.color.onyx)
        )

        TitleAndPrice(
            model = model,
            modifier = Modifier.padding(top = Dimens.sectionSpacing).fillMaxWidth(),
        )

        CheckList(
            list = model.usps,
            modifier = Modifier.padding(top = Dimens.sectionSpacing),
        )

        InfoRow(
            textRes = iconRes,
            modifier = Modifier.padding(top = Dimens.sectionSpacing),
        )

        // The terms string resource is rendered as HTML. It is composed only while showTerms is
        // true, so its top spacing goes away along with it.
        if (model.showTerms) {
            val terms = stringResource(id = R.string.tv_confirmation_terms)
            HtmlText(html = terms, modifier = Modifier.padding(top = Dimens.sectionSpacing), textStyle = Typography.termsStyle)
        }

        val cancelText = stringResource(id = R.string.tv_confirmation_cancel_button)
        linkButton(
            text = cancelText,
            onClick = onCancel,
            modifier = Modifier.padding(top = Dimens.cancelButtonSpacing),
        )

        // onConfirm receives the same model instance this screen was composed with, so the caller
        // gets back exactly the data that was shown.
        textButton(
            text = model.confirmButtonText,
            onClick = { onConfirm(model) },
            modifier = Modifier.padding(top = Dimens.confirmButtonSpacing),
        )
    }
}

@Composable
fun TitleAndPrice(model: AllInOneConfirmUIModel, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val title = model.subtitle

        // Weight 1f gives the subtitle all the width the price does not use, which pushes the
        // price to the end of the row.
        BodyText(text = title, modifier = Modifier.weight(1f), bold = true)
        // When costs is null, no price text is composed. Otherwise the value fills the placeholder
        // in the price string resource.
        model.costs?.let { price ->
            val text = stringResource(R.string.tv_confirmation_name_price, price)
            BodyText(
                text = text,
                bold = true,
            )
        }
    }
}

@Composable
fun CheckItem(text: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription keeps the check icon out of accessibility announcements, so
        // only the item text is read.
        Image(painter = painterResource(R.drawable.ic_check), contentDescription = null)
        OnyxText(
            text = text,
            modifier = Modifier.padding(start = Dimens.itemSpacing),
            color = colorResource(R.color.onyx),
        )
    }
}

@Composable
fun CheckList(list: List<String>, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        // Each entry becomes one full-width CheckItem with bottom spacing. An empty list composes
        // an empty column that still keeps its top padding.
        list.forEach { text ->
            CheckItem(text = text, modifier = Modifier.fillMaxWidth().padding(bottom = Dimens.itemSpacing))
        }
    }
}
