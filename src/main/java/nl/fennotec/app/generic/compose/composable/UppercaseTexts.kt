package nl.fennotec.app.generic.compose.composable

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import compose.Typography
import nl.fennotec.app.R

/** A text action in capitals (a snackbar's action, a reset link), blue unless [color] says otherwise. */
@Composable
fun UppercaseBlueText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.primary_blue),
) = Text(
    text = text.uppercase(),
    modifier = modifier,
    color = color,
    style = Typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
)
