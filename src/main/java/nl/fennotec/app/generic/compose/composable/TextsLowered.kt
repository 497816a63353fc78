/*
 * Routes lowered text calls back to the Kotlin text composables. Each entry point first decodes
 * its alignment with textAlignOf and any other masked value. It then passes the modifier and the
 * unpacked colour through loweredText, whose lambda picks one of two calls so that a defaulted
 * colour leaves the composable's own default in place. BlackText and UppercaseBlueText ignore
 * alignment, GreenText receives a ready Color and TextAlign, and StyledText tests bits 8 and 16
 * for its style and alignment. The mask bits must follow the parameter order of the lowered call,
 * or the wrong argument is replaced by a default.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composable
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

/**
 * The body every lowered text call shares: the call's modifier (Modifier where bit 2 of [defaults]
 * says default) and colour (null where bit 4 says default: the composable's own), handed to [text]
 * and composed with the caller's [composer].
 */
private fun loweredText(
    composer: Composer,
    modifier: Modifier?,
    color: Color,
    defaults: Int,
    text: @Composable (modifier: Modifier, color: Color?) -> Unit,
) {
    // A null modifier is treated like a defaulted one. With bit 2 set, the passed modifier is
    // ignored even when it is non-null.
    val textModifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier
    // Null here is a signal, not a colour: it tells the lambda to leave out the colour argument,
    // so that the composable reads its own default colour from resources.
    val textColor = if (defaults and 4 != 0) null else color
    // The modifier and colour are resolved before this point, outside the lambda. Only the drawing
    // itself runs through LoweredCalls.compose with the caller's composer.
    LoweredCalls.compose(composer) { text(textModifier, textColor) }
}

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
    // textAlignOf matches the int against the hashCode of each TextAlign, which for this inline
    // value class is its int value. A value that matches none makes first throw
    // NoSuchElementException.
    val align = textAlignOf(textAlign, 8, defaults)
    // Bold needs both bit 128 clear and bold true, so defaults 128 with bold true still draws
    // regular weight. Bits 16 to 64 belong to the unread extra parameters.
    val isBold = defaults and 128 == 0 && bold
    // With only bit 4 set, the first branch runs: BodyText keeps its onyx default, while the
    // passed alignment and bold value still apply.
    loweredText(composer, modifier, Color(color.toULong()), defaults) { textModifier, textColor ->
        if (textColor == null) BodyText(text, textModifier, textAlign = align, bold = isBold) else BodyText(text, textModifier, textColor, align, isBold)
    }
}

/** BodyTextAlt; bits 2 / 4 / 8 of [defaults]: modifier / color / textAlign at their defaults. */
fun BodyTextAlt(
    text: String,
    modifier: Modifier?,
    color: Long,
    textAlign: Int,
    @Suppress("UNUSED_PARAMETER") extra4: Boolean,
    @Suppress("UNUSED_PARAMETER") extra5: Int,
    @Suppress("UNUSED_PARAMETER") extra6: Int,
    @Suppress("UNUSED_PARAMETER") extra7: Boolean,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) {
    // BodyTextAlt has no bold parameter here. extra7 sits where BodyText's bold sits and is never
    // read, so bit 128 has no effect.
    val align = textAlignOf(textAlign, 8, defaults)
    loweredText(composer, modifier, Color(color.toULong()), defaults) { textModifier, textColor ->
        if (textColor == null) BodyTextAlt(text, textModifier, textAlign = align) else BodyTextAlt(text, textModifier, textColor, align)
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
    // MutedText's maxLines and isBold always stay at their Kotlin defaults, unlimited and regular
    // weight. Only modifier, colour and alignment are mapped.
    val align = textAlignOf(textAlign, 8, defaults)
    loweredText(composer, modifier, Color(color.toULong()), defaults) { textModifier, textColor ->
        if (textColor == null) MutedText(text, textModifier, textAlign = align) else MutedText(text, textModifier, textColor, align)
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
    val align = textAlignOf(textAlign, 8, defaults)
    // UppercaseOnyxText upper-cases the text itself, so the string is forwarded here as given.
    loweredText(composer, modifier, Color(color.toULong()), defaults) { textModifier, textColor ->
        if (textColor == null) UppercaseOnyxText(text, textModifier, textAlign = align) else UppercaseOnyxText(text, textModifier, textColor, align)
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
    // BlackText is called without an alignment, so the textAlign argument and bit 8 change
    // nothing.
    loweredText(composer, modifier, Color(color.toULong()), defaults) { textModifier, textColor ->
        if (textColor == null) BlackText(text, textModifier) else BlackText(text, textModifier, textColor)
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
    val align = textAlignOf(textAlign, 8, defaults)
    loweredText(composer, modifier, Color(color.toULong()), defaults) { textModifier, textColor ->
        if (textColor == null) OnyxAltText(text, textModifier, textAlign = align) else OnyxAltText(text, textModifier, textColor, align)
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
    // Uses the same mapping as OnyxAltText; only the style differs, titleMediumEmphasized here
    // against titleMedium.
    val align = textAlignOf(textAlign, 8, defaults)
    loweredText(composer, modifier, Color(color.toULong()), defaults) { textModifier, textColor ->
        if (textColor == null) OnyxText(text, textModifier, textAlign = align) else OnyxText(text, textModifier, textColor, align)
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
    // GreenText gets a TextAlign, not an int, so no lookup is needed and a null alignment passes
    // straight through. Only bit 8 is tested.
    val align = if (defaults and 8 != 0) null else textAlign
    // The Color is handed over without unpacking; bit 4 still replaces it with primary green.
    loweredText(composer, modifier, color, defaults) { textModifier, textColor ->
        if (textColor == null) GreenText(text, textModifier, textAlign = align) else GreenText(text, textModifier, textColor, align)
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
    // Alignment sits at bit 16 here because bit 8 marks the text style. The int in maxLines is
    // looked up as an alignment whenever bit 16 is clear.
    val align = textAlignOf(maxLines, 16, defaultsChanged)
    // A null textStyle with bit 8 clear is also treated as the default by the when below.
    val style = if (defaultsChanged and 8 != 0) null else textStyle
    loweredText(composer, modifier, Color(color.toULong()), defaultsChanged) { textModifier, textColor ->
        when {
            // There are four branches because colour and style are each either passed or left to
            // StyledText's own defaults, onyx and titleMediumEmphasized. A missing one must be
            // left out of the call, not passed as null.
            textColor == null && style == null -> StyledText(text, textModifier, textAlign = align)
            // The !! cannot throw: this branch is reached only when the colour is null and the
            // style is not, since the first branch takes the case where both are null.
            textColor == null -> StyledText(text, textModifier, textStyle = style!!, textAlign = align)
            style == null -> StyledText(text, textModifier, textColor, textAlign = align)
            else -> StyledText(text, textModifier, textColor, style, align)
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
    // As with BlackText, the alignment is ignored, and UppercaseBlueText upper-cases the text
    // itself.
    loweredText(composer, modifier, Color(color.toULong()), defaults) { textModifier, textColor ->
        if (textColor == null) UppercaseBlueText(text, textModifier) else UppercaseBlueText(text, textModifier, textColor)
    }
}
