package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

// The shared composables under the parameter names the product selection screen passes.

/** A product's row, on when the customer has the product ([isSelected]; null while unknown). */
@Composable
fun TextRowWithIcon(text: String, isSelected: Boolean?, icon: Painter, onClick: () -> Unit) =
    TextRowWithIcon(text = text, enabled = isSelected, startIcon = icon, onClick = onClick)
