/*
 * Draws a material switch whose thumb can hold a progress indicator. CheckableSwitch records
 * change bits for its five parameters and fills in an omitted modifier, with loading defaulting to
 * true. It builds sixteen colors and remembers a CheckedChangeCallback for the listener and
 * enabled flag, then hands everything to SwitchKt.a. When enabled, the thumb calls
 * LoadingIndicator, which colors ProgressIndicatorKt.a green if checked and silver otherwise. Both
 * functions end by storing a content object that repeats the call with their resolved arguments.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.text.input.internal.m_2
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.SwitchKt
import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.runtime.i_2
import androidx.compose.ui.f_2
import androidx.compose.ui.graphics.g1_2
import nl.fennotec.app.R
import compose.Dimens

/**
 * The slots follow parameter order: checked at bits 1 to 3, enabled at 4 to 6, the listener at 7
 * to 9, modifier at 10 to 12 and loading at 13 to 15.
 */
fun CheckableSwitch(
    checked: Boolean,
    enabled: Boolean,
    onCheckedChangedListener: (Boolean) -> Unit,
    modifier: f_2?,
    loading: Boolean,
    composer: i_2,
    changed: Int,
    defaults: Int,
) {
    val restartComposer = composer.q(-1983250079)
    // Change-tracking bits per parameter, as the Compose runtime expects them.
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (restartComposer.c(checked)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.c(enabled)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.l(onCheckedChangedListener)) 256 else 128)
    }
    val modifierDefault = defaults and 8
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.I(modifier)) 2048 else 1024)
    }
    val loadingDefault = defaults and 0x10
    var currentLoading = loading
    if (loadingDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (restartComposer.c(loading)) 16384 else 8192)
    }
    // 9362 is 0x2492, value 2 in each of the five slots. Under mask 0xb6db the body is passed over
    // only when bit 0 is clear, every slot reads unchanged and t() is true.
    if ((0xb6db and dirty) == 9362 && restartComposer.t()) {
        restartComposer.w()
    } else {
        if (modifierDefault != 0) {
            currentModifier = f_2.a_2.b
        }
        if (loadingDefault != 0) {
            // An omitted loading argument means true, and that value also goes into the stored
            // CheckableSwitchContent.
            currentLoading = true
        }
        // The six resource colors are white, green, green, white, silver and silver. They fill the
        // first, second, third, fifth, sixth and seventh arguments of o_2.
        val checkedWhite = m0.b_2.a(R.color.white, restartComposer)
        val checkedGreen = m0.b_2.a(R.color.primary_green, restartComposer)
        val checkedGreenBorder = m0.b_2.a(R.color.primary_green, restartComposer)
        val uncheckedWhite = m0.b_2.a(R.color.white, restartComposer)
        val uncheckedSilver = m0.b_2.a(R.color.silver, restartComposer)
        val uncheckedSilverBorder = m0.b_2.a(R.color.silver, restartComposer)
        val onPrimaryContainerColor = ColorSchemeKt.c(ColorSchemeKeyTokens.OnPrimaryContainer, restartComposer)
        val surfaceHighestColor = ColorSchemeKt.c(ColorSchemeKeyTokens.SurfaceContainerHighest, restartComposer)
        // Surface is set to full alpha. It and each OnSurface or SurfaceContainerHighest color at
        // 0.12 or 0.38 alpha are passed to m_2.i with the .p color of the ColorSchemeKt.a local.
        val opaqueSurfaceColor = g1_2.b(ColorSchemeKt.c(ColorSchemeKeyTokens.Surface, restartComposer), 1.0f)
        val colorSchemeLocal = ColorSchemeKt.a
        val surfaceOverBackground = m_2.i(
            opaqueSurfaceColor,
            (restartComposer.K(colorSchemeLocal) as androidx.compose.material3.a_2).p,
        )
        val onSurface12 = m_2.i(
            g1_2.b(
                ColorSchemeKt.c(
                    ColorSchemeKeyTokens.OnSurface,
                    restartComposer,
                ), 0.12f,
            ),
            (restartComposer.K(colorSchemeLocal) as androidx.compose.material3.a_2).p,
        )
        val unspecifiedColor = g1_2.e
        val onSurface38 = m_2.i(
            g1_2.b(
                ColorSchemeKt.c(
                    ColorSchemeKeyTokens.OnSurface,
                    restartComposer,
                ), 0.38f,
            ),
            (restartComposer.K(colorSchemeLocal) as androidx.compose.material3.a_2).p,
        )
        val onSurface38Second = m_2.i(
            g1_2.b(
                ColorSchemeKt.c(
                    ColorSchemeKeyTokens.OnSurface,
                    restartComposer,
                ), 0.38f,
            ),
            (restartComposer.K(colorSchemeLocal) as androidx.compose.material3.a_2).p,
        )
        val surfaceHighest12 = m_2.i(
            g1_2.b(
                ColorSchemeKt.c(
                    ColorSchemeKeyTokens.SurfaceContainerHighest,
                    restartComposer,
                ), 0.12f,
            ),
            (restartComposer.K(colorSchemeLocal) as androidx.compose.material3.a_2).p,
        )
        val onSurface12Second = m_2.i(
            g1_2.b(
                ColorSchemeKt.c(
                    ColorSchemeKeyTokens.OnSurface,
                    restartComposer,
                ), 0.12f,
            ),
            (restartComposer.K(colorSchemeLocal) as androidx.compose.material3.a_2).p,
        )
        val surfaceHighest38 = m_2.i(
            g1_2.b(
                ColorSchemeKt.c(
                    ColorSchemeKeyTokens.SurfaceContainerHighest,
                    restartComposer,
                ), 0.38f,
            ),
            (restartComposer.K(colorSchemeLocal) as androidx.compose.material3.a_2).p,
        )
        // o_2 takes the sixteen colors by position, so reordering these arguments changes which
        // color is used where.
        val colors = androidx.compose.material3.o_2(
            checkedWhite,
            checkedGreen,
            checkedGreenBorder,
            onPrimaryContainerColor,
            uncheckedWhite,
            uncheckedSilver,
            uncheckedSilverBorder,
            surfaceHighestColor,
            surfaceOverBackground,
            onSurface12,
            unspecifiedColor,
            onSurface38,
            onSurface38Second,
            surfaceHighest12,
            onSurface12Second,
            surfaceHighest38,
        )
        restartComposer.J(452240265)
        // The callback is rebuilt when the enabled slot reads 32 or the listener slot reads 256,
        // or when nothing has been stored yet. Any other slot value keeps the stored callback.
        val invalid = (dirty and 0x70) == 32 || (dirty and 0x380) == 256
        var listener = restartComposer.g()
        if (invalid || listener == i_2.a_2.a) {
            listener = CheckedChangeCallback(onCheckedChangedListener, enabled)
            restartComposer.C(listener)
        }
        @Suppress("UNCHECKED_CAST")
        val onCheckedChange = listener as (Boolean) -> Unit
        restartComposer.U(false)
        SwitchKt.a(
            checked,
            onCheckedChange,
            currentModifier!!,
            androidx.compose.runtime.internal.a_2.c(
                114933669,
                { thumbComposer: i_2, thumbChanged: Int ->
                    if ((thumbChanged and 0xb) == 2 && thumbComposer.t()) {
                        thumbComposer.w()
                    } else if (enabled) {
                        // 48 puts 0x30 in LoadingIndicator's modifier slot, which its mask reads
                        // as unchanged. The checked slot is left 0, so LoadingIndicator tests
                        // checked itself. The final 0 means no defaults.
                        LoadingIndicator(
                            checked,
                            PaddingKt.f(f_2.a_2.b, Dimens.paddingSmall),
                            thumbComposer,
                            48,
                            0,
                        )
                    }
                    Unit
                },
                restartComposer,
            ),
            currentLoading,
            colors,
            null,
            restartComposer,
            (dirty and 0xe) or 0xc00 or ((dirty shr 3) and 0x380) or (dirty and 0xe000),
            64,
        )
    }
    val scope = restartComposer.Y()
    if (scope != null) {
        scope.d = CheckableSwitchContent(
            checked,
            enabled,
            onCheckedChangedListener,
            currentModifier,
            currentLoading,
            changed,
            defaults,
        )
    }
}

/**
 * Has two slots: checked at bits 1 to 3 and modifier at bits 4 to 6. Bit 2 of defaults replaces a
 * missing modifier with f_2.a_2.b.
 */
fun LoadingIndicator(
    checked: Boolean,
    modifier: f_2?,
    composer: i_2,
    changed: Int,
    defaults: Int,
) {
    val restartComposer = composer.q(1618318305)
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (restartComposer.c(checked)) 4 else 2) or changed
    } else {
        changed
    }
    val modifierDefault = defaults and 2
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.I(modifier)) 32 else 16)
    }
    // Mask 0x5b reads bit 0 and the lowest and highest bit of both slots. 18 is value 2 in each,
    // so drawing is passed over only when neither argument changed and t() is true.
    if ((dirty and 0x5b) == 18 && restartComposer.t()) {
        restartComposer.w()
    } else {
        if (modifierDefault != 0) {
            currentModifier = f_2.a_2.b
        }
        ProgressIndicatorKt.a(
            currentModifier!!,
            m0.b_2.a(if (checked) R.color.primary_green else R.color.silver, restartComposer),
            2,
            0L,
            0,
            restartComposer,
            ((dirty shr 3) and 0xe) or 0x180,
            24,
        )
    }
    val scope = restartComposer.Y()
    if (scope != null) {
        // Keeps the resolved modifier with the caller's original changed and defaults.
        scope.d = LoadingIndicatorContent(checked, currentModifier, changed, defaults)
    }
}
