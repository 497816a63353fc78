package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

// The app's text composables as its compiled (lowered) Compose code calls them: with the composer,
// changed flags and a default mask (bit 1 shl n: parameter n left at its default). Colours come as
// packed values and text alignment as its int value. The lowered calls carry some parameters the
// Kotlin composables here don't have (extra*); every such call leaves them at their defaults.

/** The text alignment of a lowered call, or null when its bit in [defaults] says default. */
private fun textAlignOf(value: Int, bit: Int, defaults: Int): TextAlign? =
    if (defaults and bit != 0) null else TextAlign.values().first { it.hashCode() == value }

/** BodyText; bits 2 / 4 / 8 / 128 of [defaults]: modifier / color / textAlign / bold at their defaults. */
fun BodyText(
    text: String,
    modifier: Modifier?,
    color: Long,
    textAlign: Int,
    @Suppress("UNUSED_PARAMETER") extra4: Boolean,
    @Suppress("UNUSED_PARAMETER") extra5: Int,
    @Suppress("UNUSED_PARAMETER") extra6: Int,
    bold: Boolean,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) {
    val textModifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier
    val align = textAlignOf(textAlign, 8, defaults)
    val isBold = defaults and 128 == 0 && bold
    LoweredCalls.compose(composer) {
        if (defaults and 4 != 0) {
            BodyText(text, textModifier, textAlign = align, bold = isBold)
        } else {
            BodyText(text, textModifier, Color(color.toULong()), align, isBold)
        }
    }
}

/** MutedText; bits 2 / 4 / 8 of [defaults]: modifier / color / textAlign at their defaults. */
fun MutedText(
    text: String,
    modifier: Modifier?,
    color: Long,
    textAlign: Int,
    @Suppress("UNUSED_PARAMETER") extra4: Boolean,
    @Suppress("UNUSED_PARAMETER") extra5: Int,
    @Suppress("UNUSED_PARAMETER") extra6: Int,
    @Suppress("UNUSED_PARAMETER") extra7: Any?,
    @Suppress("UNUSED_PARAMETER") extra8: Boolean,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) {
    val textModifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier
    val align = textAlignOf(textAlign, 8, defaults)
    LoweredCalls.compose(composer) {
        if (defaults and 4 != 0) {
            MutedText(text, textModifier, textAlign = align)
        } else {
            MutedText(text, textModifier, Color(color.toULong()), align)
        }
    }
}

/** UppercaseOnyxText; bits 2 / 4 / 8 of [defaults]: modifier / color / textAlign at their defaults. */
fun UppercaseOnyxText(
    text: String,
    modifier: Modifier?,
    color: Long,
    textAlign: Int,
    @Suppress("UNUSED_PARAMETER") extra4: Boolean,
    @Suppress("UNUSED_PARAMETER") extra5: Int,
    @Suppress("UNUSED_PARAMETER") extra6: Int,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) {
    val textModifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier
    val align = textAlignOf(textAlign, 8, defaults)
    LoweredCalls.compose(composer) {
        if (defaults and 4 != 0) {
            UppercaseOnyxText(text, textModifier, textAlign = align)
        } else {
            UppercaseOnyxText(text, textModifier, Color(color.toULong()), align)
        }
    }
}

/** BlackText; bits 2 / 4 of [defaults]: modifier / color at their defaults (it has no text alignment). */
fun BlackText(
    text: String,
    modifier: Modifier?,
    color: Long,
    @Suppress("UNUSED_PARAMETER") textAlign: Int,
    @Suppress("UNUSED_PARAMETER") extra4: Boolean,
    @Suppress("UNUSED_PARAMETER") extra5: Int,
    @Suppress("UNUSED_PARAMETER") extra6: Int,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) {
    val textModifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier
    LoweredCalls.compose(composer) {
        if (defaults and 4 != 0) {
            BlackText(text, textModifier)
        } else {
            BlackText(text, textModifier, Color(color.toULong()))
        }
    }
}

/** OnyxAltText; bits 2 / 4 / 8 of [defaults]: modifier / color / textAlign at their defaults. */
fun OnyxAltText(
    text: String,
    modifier: Modifier?,
    color: Long,
    textAlign: Int,
    @Suppress("UNUSED_PARAMETER") extra4: Boolean,
    @Suppress("UNUSED_PARAMETER") extra5: Int,
    @Suppress("UNUSED_PARAMETER") extra6: Int,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) {
    val textModifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier
    val align = textAlignOf(textAlign, 8, defaults)
    LoweredCalls.compose(composer) {
        if (defaults and 4 != 0) {
            OnyxAltText(text, textModifier, textAlign = align)
        } else {
            OnyxAltText(text, textModifier, Color(color.toULong()), align)
        }
    }
}

/** OnyxText; bits 2 / 4 / 8 of [defaults]: modifier / color / textAlign at their defaults. */
fun OnyxText(
    text: String,
    modifier: Modifier?,
    color: Long,
    textAlign: Int,
    @Suppress("UNUSED_PARAMETER") extra4: Boolean,
    @Suppress("UNUSED_PARAMETER") extra5: Int,
    @Suppress("UNUSED_PARAMETER") extra6: Int,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) {
    val textModifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier
    val align = textAlignOf(textAlign, 8, defaults)
    LoweredCalls.compose(composer) {
        if (defaults and 4 != 0) {
            OnyxText(text, textModifier, textAlign = align)
        } else {
            OnyxText(text, textModifier, Color(color.toULong()), align)
        }
    }
}

/** GreenText, its colour and alignment passed as values; bits 2 / 4 / 8 of [defaults]: modifier / color / textAlign at their defaults. */
fun GreenText(
    text: String,
    modifier: Modifier?,
    color: Color,
    textAlign: TextAlign?,
    @Suppress("UNUSED_PARAMETER") extra4: Boolean,
    @Suppress("UNUSED_PARAMETER") extra5: Int,
    @Suppress("UNUSED_PARAMETER") extra6: Int,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) {
    val textModifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier
    val align = if (defaults and 8 != 0) null else textAlign
    LoweredCalls.compose(composer) {
        if (defaults and 4 != 0) {
            GreenText(text, textModifier, textAlign = align)
        } else {
            GreenText(text, textModifier, color, align)
        }
    }
}

/**
 * StyledText as its lowered call names the arguments: after the text style come the same four
 * values as in the other lowered text calls, the first ([maxLines]) being the text alignment's int
 * value. Bits 2 / 4 / 8 / 16 of [defaultsChanged]: modifier / color / textStyle / alignment at their defaults.
 */
fun StyledText(
    text: String,
    modifier: Modifier?,
    color: Long,
    textStyle: TextStyle?,
    maxLines: Int,
    @Suppress("UNUSED_PARAMETER") softWrap: Boolean,
    @Suppress("UNUSED_PARAMETER") maxLinesDefaultsChanged: Int,
    @Suppress("UNUSED_PARAMETER") softWrapDefaultsChanged: Int,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaultsChanged: Int,
) {
    val textModifier = if (defaultsChanged and 2 != 0 || modifier == null) Modifier else modifier
    val align = textAlignOf(maxLines, 16, defaultsChanged)
    LoweredCalls.compose(composer) {
        when {
            defaultsChanged and 4 != 0 && (defaultsChanged and 8 != 0 || textStyle == null) ->
                StyledText(text, textModifier, textAlign = align)
            defaultsChanged and 4 != 0 -> StyledText(text, textModifier, textStyle = textStyle!!, textAlign = align)
            defaultsChanged and 8 != 0 || textStyle == null -> StyledText(text, textModifier, Color(color.toULong()), textAlign = align)
            else -> StyledText(text, textModifier, Color(color.toULong()), textStyle, align)
        }
    }
}

/** UppercaseBlueText; bits 2 / 4 of [defaults]: modifier / color at their defaults (it has no text alignment). */
fun UppercaseBlueText(
    text: String,
    modifier: Modifier?,
    color: Long,
    @Suppress("UNUSED_PARAMETER") textAlign: Int,
    @Suppress("UNUSED_PARAMETER") extra4: Boolean,
    @Suppress("UNUSED_PARAMETER") extra5: Int,
    @Suppress("UNUSED_PARAMETER") extra6: Int,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) {
    val textModifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier
    LoweredCalls.compose(composer) {
        if (defaults and 4 != 0) {
            UppercaseBlueText(text, textModifier)
        } else {
            UppercaseBlueText(text, textModifier, Color(color.toULong()))
        }
    }
}
