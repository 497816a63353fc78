/*
 * Top-level dp values, read without an enclosing object: card spacings, then screen paddings and
 * the default icon size.
 */
package compose

import androidx.compose.ui.unit.dp

// The package cards' spacings by size.
val dimen8dp = 8.dp
val dimen12dp = 12.dp
val dimen14dp = 14.dp

// The default padding, the secondary (smaller) padding and the default icon size of the screens.
val paddingDefault = 16.dp
val paddingSecondary = 8.dp
val iconSizeDefault = 24.dp
