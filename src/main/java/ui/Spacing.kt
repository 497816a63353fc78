/*
 * Shared Compose gap sizes in dp; pairs of names hold the same value, 24 or 32.
 */
package ui

import androidx.compose.ui.unit.dp

/** Spacing around the blocks of full-screen messages such as the update bouncer. */
val titleSpacing = 24.dp
val largeSpacing = 24.dp
val buttonSpacing = 32.dp
val giantSpacing = 32.dp
val headerSpacing = 40.dp
