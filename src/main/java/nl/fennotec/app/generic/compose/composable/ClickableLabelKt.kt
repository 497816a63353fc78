/*
 * Draws an animated, clickable label button. ClickableLabel records change bits for its seven
 * parameters and fills in any omitted modifier, style or config. Without a config it remembers a
 * TextMetricsLayout built from the text, the enabled flag and a ToggleIconButtonConfig. Three
 * animated values chosen by enabled set the size, the drawer offset and the shadow alpha.
 * AnimatedButtonDrawer paints on a Canvas wrapped in a click handler, and a ClickableLabelContent
 * is stored so the call can be repeated.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.CanvasKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.runtime.i_2
import androidx.compose.ui.f_2
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.text.g0_2
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.extension.dropShadow
import compose.Typography

/**
 * Bit n of defaults marks parameter n as omitted, from modifier (1) to config (0x40). Each
 * parameter has three bits in changed and dirty, starting at bit 1, and bit 0 stays outside the
 * slots.
 */
fun ClickableLabel(
    modifier: f_2?,
    enabled: Boolean,
    text: String,
    style: g0_2?,
    iconRes: Int,
    onClick: () -> Unit,
    config: TextMetricsLayout?,
    composer: i_2,
    changed: Int,
    defaults: Int,
) {
    val restartComposer = composer.q(1206454505)
    val modifierDefault = defaults and 1
    var currentModifier = modifier
    // Change-tracking bits per parameter, as the Compose runtime expects them.
    var dirty = if (modifierDefault != 0) {
        // A defaulted parameter gets slot value 6. Under the skip mask this reads as unchanged, so
        // an omitted argument never forces the body to run on its own.
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (restartComposer.I(modifier)) 4 else 2) or changed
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
        dirty = dirty or (if (restartComposer.I(text)) 256 else 128)
    }
    val styleDefault = defaults and 8
    var currentStyle = style
    if (styleDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.I(style)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (restartComposer.i(iconRes)) 16384 else 8192)
    }
    if ((defaults and 0x20) != 0) {
        dirty = dirty or 196608
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (restartComposer.l(onClick)) 131072 else 65536)
    }
    var currentConfig = config
    if ((changed and 0x380000) == 0) {
        // When defaults has bit 0x40, the && stops before I(config) and the slot gets 524288,
        // which is value 2. For example, defaults 0x40 adds 0x80000 to dirty.
        dirty = dirty or (if ((defaults and 0x40) == 0 && restartComposer.I(config)) 1048576 else 524288)
    }
    // 599186 is 0x92492, value 2 in each of the seven slots. The mask 0x2db6db reads bit 0 plus
    // the lowest and highest bit of every slot. The drawing branch is passed over only when bit 0
    // is clear, every slot reads unchanged and t() is true.
    if ((0x2db6db and dirty) == 599186 && restartComposer.t()) {
        restartComposer.w()
    } else {
        restartComposer.u0()
        // With bit 0 of changed set and f0() false, no defaults are resolved here; a defaulted
        // config only has its slot cleared.
        if ((changed and 1) != 0 && !restartComposer.f0()) {
            restartComposer.w()
            if ((defaults and 0x40) != 0) {
                dirty = dirty and 0x380000.inv()
            }
        } else {
            if (modifierDefault != 0) {
                currentModifier = f_2.a_2.b
            }
            if (styleDefault != 0) {
                currentStyle = Typography.labelStyle
            }
            // Green and white resource colors, the numbers 8 and 24 and the resolved style make up
            // the button config of the layout built below.
            if ((defaults and 0x40) != 0) {
                val activeColor = m0.b_2.a(R.color.primary_green, restartComposer)
                val inactiveColor = m0.b_2.a(R.color.white, restartComposer)
                val buttonConfig = ToggleIconButtonConfig(activeColor, inactiveColor, 8, 24, currentStyle)
                // Moves the enabled slot from bits 4 to 6 down to bits 1 to 3 and keeps the text
                // slot at bits 7 to 9. For example, dirty 0x120 gives 0x4 or 0x100, which is
                // 0x104.
                val layoutChanged = ((dirty shr 3) and 0xe) or (dirty and 0x380)
                restartComposer.J(-464161525)
                val textMeasurer = androidx.compose.ui.text.d0_2.a(restartComposer)
                val density = restartComposer.K(CompositionLocalsKt.f) as t0.b_2
                restartComposer.J(-1665798248)
                // The layout is rebuilt when either slot reads 4, or reads 0 and c(enabled) or
                // I(text) returns true. A slot of 2 or 6 keeps the stored layout.
                val invalid = (((layoutChanged and 0xe) xor 6) > 4 && restartComposer.c(enabled) ||
                    (layoutChanged and 6) == 4) or
                    (((layoutChanged and 0x380) xor 0x180) > 256 && restartComposer.I(text) ||
                        (layoutChanged and 0x180) == 256)
                var remembered = restartComposer.g()
                if (invalid || remembered == i_2.a_2.a) {
                    val annotatedText = androidx.compose.ui.text.a_2(text, null, 6)
                    val layout = TextMetricsLayout(density, enabled, textMeasurer, annotatedText, buttonConfig)
                    restartComposer.C(layout)
                    remembered = layout
                }
                currentConfig = remembered as TextMetricsLayout
                restartComposer.U(false)
                restartComposer.U(false)
                dirty = dirty and 0x380000.inv()
            }
        }
        restartComposer.V()
        // Throws NullPointerException when config is null and bit 0x40 of defaults is clear, so a
        // caller that does not set that bit must pass a config.
        val layout = currentConfig!!
        // (dirty shr 9) and 0x70 moves the iconRes slot from bits 13 to 15 into bits 4 to 6, so a
        // slot of 16384 becomes 32, and 8 is added beside it.
        val painterResource: VectorPainter = androidx.compose.ui.graphics.vector.k_2.b(
            m0.f_2.b(iconRes, restartComposer, ((dirty shr 9) and 0x70) or 8),
            restartComposer,
        )
        // Targets layout.height when enabled and layout.topOffset when not. Its .a component goes
        // to r0_2.i together with layout.totalHeight.
        val textStyle = androidx.compose.animation.core.b_2.a(
            if (enabled) layout.height else layout.topOffset,
            androidx.compose.animation.core.h.c(0.0f, 400.0f, null, 5),
            null,
            restartComposer,
            48,
            12,
        )
        val offsetAnimation = androidx.compose.animation.core.b_2.d(
            if (enabled) layout.startArea else layout.endArea,
            androidx.compose.animation.core.h.c(0.0f, 400.0f, null, 5),
            restartComposer,
            48,
            12,
        )
        // Shadow alpha targets 0.15 when enabled and 0.09 when not. All three animations use the
        // same h.c(0.0f, 400.0f, null, 5) arguments.
        val animatedAlpha = androidx.compose.animation.core.b_2.b(
            if (enabled) 0.15f else 0.09f,
            androidx.compose.animation.core.h.c(0.0f, 400.0f, null, 5),
            null,
            restartComposer,
            48,
            28,
        )
        val sizedModifier = androidx.compose.foundation.layout.r0_2.i(
            currentModifier!!,
            (textStyle.value as t0.e_2).a,
            layout.totalHeight,
        )
        val shadowAlpha = (animatedAlpha.value as Number).toFloat()
        val buttonConfig = layout.config
        // dropShadow wraps the sized modifier, r_2.c adds a shape from cornerRadius, and
        // ClickableKt.c attaches onClick. The offset goes to AnimatedButtonDrawer as a State
        // object, not as a value.
        CanvasKt.a(
            ClickableKt.c(
                androidx.compose.foundation.pager.r_2.c(
                    dropShadow(sizedModifier, -72057594037927936L, shadowAlpha, buttonConfig.cornerRadius, 24, 4, 0),
                    s.g_2.a(buttonConfig.cornerRadius),
                ),
                false,
                null,
                onClick,
                7,
            ),
            AnimatedButtonDrawer(
                layout,
                enabled,
                offsetAnimation,
                painterResource,
            ),
            restartComposer,
            0,
        )
    }
    // The stored content gets the resolved modifier, style and config but the caller's original
    // changed and defaults.
    val scope = restartComposer.Y()
    if (scope != null) {
        scope.d = ClickableLabelContent(
            currentModifier,
            enabled,
            text,
            currentStyle,
            iconRes,
            onClick,
            currentConfig,
            changed,
            defaults,
        )
    }
}
