/*
 * Builds the text-button slot for offer layouts and returns it as a composable lambda instead of
 * drawing it directly.
 */
package nl.fennotec.app.dashboard.composable

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import compose.Dimens
import nl.fennotec.app.generic.compose.composable.textButton

/**
 * The click wrapper is remembered for each onClick, so it stays the same instance until a
 * different callback is passed.
 */
internal fun OfferButtonContent(
    @StringRes stringRes: Int,
    onClick: () -> Unit
): @Composable () -> Unit = {
    textButton(
        modifier = Modifier.padding(horizontal = Dimens.paddingSmall),
        text = stringResource(id = stringRes),
        onClick = remember(onClick) { { onClick() } }
    )
}
