/*
 * Adapts the app's text-row composables to two ways of calling them. ArrowTextRow, for Kotlin
 * callers, turns a link flag into the caret end icon. The two lowered entry points take a
 * composer, a packed colour and a default mask, and rebuild the ordinary call from them. Each
 * masked parameter is replaced by that row's own default value, so where a bit is set the mask,
 * not the passed argument, decides what is drawn.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import compose.Dimensions
import compose.Typography
import nl.fennotec.app.R

/** The text rows of TextRows.kt as one group. */
object TextRows {
    /** A tappable row; a link row ends in the caret, any other row has no end icon. */
    @Composable
    fun ArrowTextRow(
        text: String,
        isLink: Boolean,
        onClick: (() -> Unit)?,
        modifier: Modifier = Modifier,
    ) = nl.fennotec.app.generic.compose.composable.ArrowTextRow(
        text = text,
        modifier = modifier,
        endIcon = if (isLink) painterResource(R.drawable.ic_carret_right) else null,
        onClick = onClick,
    )

    /**
     * TextRowWithIcon as the app's compiled (lowered) Compose code calls it; bits 2 / 4 / 8 / 16 /
     * 32 of [defaultFlags]: modifier / color / enabled / leadingIcon / trailingIcon at their defaults.
     */
    fun TextRowWithIcon(
        text: String,
        modifier: Modifier?,
        color: Long,
        enabled: Boolean?,
        leadingIcon: Painter?,
        trailingIcon: Painter?,
        onClick: () -> Unit,
        composer: Composer?,
        @Suppress("UNUSED_PARAMETER") changedFlags: Int,
        defaultFlags: Int,
    ) = LoweredCalls.compose(composer!!) {
        // A set bit wins over the argument: with defaultFlags 36 (4 + 32) the colour becomes onyx
        // and the end icon the caret, whatever color and trailingIcon hold. A null modifier falls
        // back to Modifier even with bit 2 clear.
        nl.fennotec.app.generic.compose.composable.TextRowWithIcon(
            text = text,
            modifier = if (defaultFlags and 2 != 0 || modifier == null) Modifier else modifier,
            color = if (defaultFlags and 4 != 0) colorResource(R.color.onyx) else Color(color.toULong()),
            enabled = if (defaultFlags and 8 != 0) true else enabled,
            startIcon = if (defaultFlags and 16 != 0) null else leadingIcon,
            endIcon = if (defaultFlags and 32 != 0) painterResource(R.drawable.ic_carret_right) else trailingIcon,
            onClick = onClick,
        )
    }

    /** ClickableTextRow as the lowered code calls it; parameter n takes its default where bit 1 shl n of [defaultFlags] is set. */
    fun ClickableTextRow(
        text: String,
        modifier: Modifier,
        style: TextStyle,
        color: Long,
        padding: PaddingValues,
        enabled: Boolean?,
        leadingIcon: Painter?,
        trailingIcon: Painter?,
        contentPadding: PaddingValues,
        onClick: () -> Unit,
        composer: Composer?,
        @Suppress("UNUSED_PARAMETER") changedFlags: Int,
        defaultFlags: Int,
    ) = LoweredCalls.compose(composer!!) {
        // Bit 0 would be text, which is never defaulted, so modifier starts at bit 1. With
        // defaultFlags 6 (binary 110), modifier and style become Modifier and bodyLarge, and every
        // other argument is used as passed.
        fun isDefault(index: Int) = defaultFlags and (1 shl index) != 0
        // The enabled argument feeds the row's checked parameter and contentPadding feeds its
        // endPadding. A defaulted end icon is the caret, not null, so a row without an end icon
        // needs bit 7 clear and a null trailingIcon.
        nl.fennotec.app.generic.compose.composable.ClickableTextRow(
            text = text,
            modifier = if (isDefault(1)) Modifier else modifier,
            textStyle = if (isDefault(2)) Typography.bodyLarge else style,
            color = if (isDefault(3)) colorResource(R.color.onyx) else Color(color.toULong()),
            padding = if (isDefault(4)) PaddingValues() else padding,
            checked = if (isDefault(5)) true else enabled,
            startIcon = if (isDefault(6)) null else leadingIcon,
            endIcon = if (isDefault(7)) painterResource(R.drawable.ic_carret_right) else trailingIcon,
            endPadding = if (isDefault(8)) PaddingValues(horizontal = Dimensions.spacingDefault) else contentPadding,
            onClick = onClick,
        )
    }
}
