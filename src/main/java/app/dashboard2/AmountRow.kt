/*
 * Draws a rounded box filled with the colour passed as amount, holding a label text and an amount
 * text side by side.
 */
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

// Moved out of MonthlyAmountCards.kt (whose other cards are not in the build yet): the dashboard's
// label-and-amount row, which the restart lambda KeyAmountLambda calls as KeyAmount.

@Composable
fun AmountRow(
    keyText: String,
    amountText: String,
    amount: Color,
    highlighted: Boolean,
    modifier: Modifier = Modifier
) {
    // The background is applied after the caller's modifier, so any padding the caller adds lies
    // outside the coloured box; RoundedCornerShape(8) rounds the corners by 8 percent of the box's
    // shorter side.
    Row(
        modifier = modifier
            .background(color = amount, shape = RoundedCornerShape(8))
    ) {
        // The label takes the remaining width so the amount is pushed to the end of the box;
        // highlighted makes both texts bold.
        BudgetText(
            keyText,
            Modifier
                .padding(start = Dimens.cardPadding)
                .padding(vertical = Dimens.cardPadding)
                .weight(1f),
            isBold = highlighted
        )
        // The amount has no weight, so it keeps its measured width; its end and vertical padding
        // mirror the label's, so both texts sit evenly inset in the box.
        BudgetText(
            amountText,
            Modifier
                .padding(end = Dimens.cardPadding)
                .padding(vertical = Dimens.cardPadding),
            isBold = highlighted
        )
    }
}
