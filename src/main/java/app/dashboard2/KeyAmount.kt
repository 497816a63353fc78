package app.dashboard2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import compose.Dimens
import nl.fennotec.app.generic.compose.composable.BudgetText

/**
 * A label ([keyText]) and its amount ([amountText]) side by side in a rounded box filled with
 * [amount]; the label takes the remaining width, pushing the amount to the end. [highlighted]
 * sets both texts in bold.
 */
@Composable
fun KeyAmount(
    keyText: String,
    amountText: String,
    amount: Color,
    highlighted: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier.background(color = amount, shape = RoundedCornerShape(8))) {
        BudgetText(
            keyText,
            Modifier
                .padding(start = Dimens.cardPadding)
                .padding(vertical = Dimens.cardPadding)
                .weight(1f),
            isBold = highlighted,
        )
        BudgetText(
            amountText,
            Modifier
                .padding(end = Dimens.cardPadding)
                .padding(vertical = Dimens.cardPadding),
            isBold = highlighted,
        )
    }
}
