/*
 * Holds two module-internal 16dp constants, one for each axis.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.ui.unit.dp

/** Insets of the title text in the green title bars. */
internal val TitleHorizontalPadding = 16.dp
internal val TitleVerticalPadding = 16.dp
