/*
 * Adapts PlusButton, MinusButton and ClickableIconContent to callers that pass every argument at
 * once, followed by a composer, changed flags and a default mask. Each adapter dereferences the
 * composer with !!, so a null composer throws NullPointerException before anything is drawn. It
 * then reads each colour Long as a Color's bits through toULong, swaps in resource colours and
 * drawables where a mask bit is set, and calls the composable inside LoweredCalls.compose. The
 * changed flags are never read.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import nl.fennotec.app.R

// The round icon buttons of ActionButtons.kt as their compiled restart lambdas call them: by the
// compiled code's names (IconButtonBody is ClickableIconContent), with the colours as packed longs,
// the border colour as contentColor, the loading state as selected, and the composer, the changed
// flags and the default bits (bit n set: the source form's parameter n takes its default).

/** [PlusButton]; default bits 2 / 4 / 8 / 16 / 32 / 64 / 128 as its source form's parameters. */
fun PlusButton(
    backgroundColor: Long,
    contentColor: Long,
    iconColor: Long,
    modifier: Modifier,
    icon: Painter?,
    onClick: () -> Unit,
    selected: Boolean,
    enabled: Boolean,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changedFlags: Int,
    defaultFlags: Int,
) = LoweredCalls.compose(composer!!) {
    // The named call has eight arguments, so it resolves to the PlusButton composable, not to this
    // eleven-parameter adapter. A null icon also falls back to ic_plus. Bit 4 forces loading off
    // and bit 8 forces enabled on. For example, defaultFlags = 48 draws a primary_blue border and
    // background, with the icon colour read from iconColor.
    PlusButton(
        onClick = onClick,
        modifier = if (defaultFlags and 2 != 0) Modifier else modifier,
        loading = defaultFlags and 4 == 0 && selected,
        enabled = defaultFlags and 8 != 0 || enabled,
        borderColor = if (defaultFlags and 16 != 0) colorResource(R.color.primary_blue) else Color(contentColor.toULong()),
        backgroundColor = if (defaultFlags and 32 != 0) colorResource(R.color.primary_blue) else Color(backgroundColor.toULong()),
        iconColor = if (defaultFlags and 64 != 0) colorResource(R.color.white) else Color(iconColor.toULong()),
        painter = if (defaultFlags and 128 != 0 || icon == null) painterResource(R.drawable.ic_plus) else icon,
    )
}

/** [MinusButton]; default bits as [PlusButton]'s. */
fun MinusButton(
    backgroundColor: Long,
    contentColor: Long,
    iconColor: Long,
    modifier: Modifier,
    icon: Painter?,
    onClick: () -> Unit,
    selected: Boolean,
    enabled: Boolean,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changedFlags: Int,
    defaultFlags: Int,
) = LoweredCalls.compose(composer!!) {
    // Uses the same bits as PlusButton, but the defaults here are a white background, a
    // primary_blue icon and the ic_minus drawable. With defaultFlags = 0, every value the caller
    // passed is used.
    MinusButton(
        onClick = onClick,
        modifier = if (defaultFlags and 2 != 0) Modifier else modifier,
        loading = defaultFlags and 4 == 0 && selected,
        enabled = defaultFlags and 8 != 0 || enabled,
        borderColor = if (defaultFlags and 16 != 0) colorResource(R.color.primary_blue) else Color(contentColor.toULong()),
        backgroundColor = if (defaultFlags and 32 != 0) colorResource(R.color.white) else Color(backgroundColor.toULong()),
        iconColor = if (defaultFlags and 64 != 0) colorResource(R.color.primary_blue) else Color(iconColor.toULong()),
        painter = if (defaultFlags and 128 != 0 || icon == null) painterResource(R.drawable.ic_minus) else icon,
    )
}

/** [ClickableIconContent]; default bit 128: modifier at its default. */
fun IconButtonBody(
    backgroundColor: Long,
    contentColor: Long,
    iconColor: Long,
    modifier: Modifier,
    icon: Painter,
    onClick: () -> Unit,
    selected: Boolean,
    enabled: Boolean,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changedFlags: Int,
    defaultFlags: Int,
) = LoweredCalls.compose(composer!!) {
    // Only the modifier can default here. Every colour comes from its Long, selected becomes
    // loading, and the non-null icon is drawn as given.
    ClickableIconContent(
        onClick = onClick,
        loading = selected,
        enabled = enabled,
        borderColor = Color(contentColor.toULong()),
        backgroundColor = Color(backgroundColor.toULong()),
        iconTint = Color(iconColor.toULong()),
        painter = icon,
        modifier = if (defaultFlags and 128 != 0) Modifier else modifier,
    )
}
