package nl.fennotec.app.generic.compose.composable

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import compose.Typography
import nl.fennotec.app.R

/** A label beside a [BudgetText], such as an expand toggle's "show more". */
@Composable
fun BudgetLabelText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.dim_gray),
) = Text(text = text, modifier = modifier, color = color, style = Typography.bodyMedium)

/** An amount at the end of a row, such as an invoice's or a cost line's. */
@Composable
fun BudgetValueText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.onyx),
) = Text(text = text, modifier = modifier, color = color, style = Typography.bodyLarge.copy(fontWeight = FontWeight.Bold))
