package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
