/*
 * Builds an in-app message dialog. InAppMessageDialog reports an impression, opens a Compose
 * dialog and places InAppMessageContent inside it. The content is a column tinted off_white with
 * the card corner radius and padded by Dimens.spacing. It holds a title row with a close icon,
 * then an optional image, body text and button from the model. The close icon, the dialog's
 * dismiss request and the button's ModalMessageClickAction all end in the same onDismiss. Each
 * function folds its arguments' change flags into a bit mask, dirty, and before returning stores
 * an object that calls it again with the same arguments.
 */
package nl.fennotec.app.taldezo.modal

import android.content.Context
import androidx.appcompat.widget.g0_2
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.n0_2
import androidx.compose.foundation.layout.r0_2
import androidx.compose.foundation.pager.r_2
import androidx.compose.material3.IconKt
import androidx.compose.runtime.e3_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.k0_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.f_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.window.AndroidDialog_androidKt
import coil.compose.e_2
import lowered.*
import compose.Dimens
import su.InAppDialogUIModel as InAppDialog
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.BudgetButtons
import nl.fennotec.app.generic.compose.composable.MutedText
import nl.fennotec.app.generic.compose.extension.padding
import androidx.compose.animation.l_2
import s.g_2

/**
 * changedFlags holds one three-bit field per parameter: mask 14 for model, 112 for onDismiss and
 * 896 for modifier. defaultFlags bits 1, 2 and 4 mark those parameters as defaulted.
 */
fun InAppMessageContent(
    model: InAppDialog,
    onDismiss: () -> Unit,
    modifier: f_2,
    composer: i_2,
    changedFlags: Int,
    defaultFlags: Int
) {

    val composer = composer.q(-2097790340)
    var dirty: Int
    if ((defaultFlags and 1) != 0) {
        dirty = changedFlags or 6
    } else if ((changedFlags and 14) == 0) {
        dirty = (if (composer.I(model)) 4 else 2) or changedFlags
    } else {
        dirty = changedFlags
    }
    // Same scheme for onDismiss, one field higher: 48 if defaulted, else 32 or 16 from composer.l
    // when the caller's field is empty.
    if ((defaultFlags and 2) != 0) {
        dirty = dirty or 48
    } else if ((changedFlags and 112) == 0) {
        dirty = dirty or (if (composer.l(onDismiss)) 32 else 16)
    }
    // Kept because it also decides below whether modifier2 is replaced by companion.
    val modifierDefault = defaultFlags and 4
    var modifier2 = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 384
    } else if ((changedFlags and 896) == 0) {
        dirty = dirty or (if (composer.I(modifier)) 256 else 128)
    }
    // Mask 731 keeps the low two bits of each field. The result equals 146 only when the fields
    // hold 2, 16 and 128, the values set when the checks return false, and composer.t() must also
    // hold. With 392 from InAppMessageDialog the masked value is 136 or 152, so this branch is
    // never taken from there.
    if ((dirty and 731) == 146 && composer.t()) {
        composer.w()
    } else {

        val companion = f_2.a_2.b
        // modifier2 changes only here, so on the skip path it stays the caller's modifier.
        if (modifierDefault != 0) {
            modifier2 = companion
        }
        val background = androidx.compose.foundation.c_2.b(
            modifier2,
            m0.b_2.a(nl.fennotec.app.R.color.off_white, composer),
            g_2.a(Dimens.cardCornerRadius)
        )
        val spacing = Dimens.spacing
        val paddedModifier = PaddingKt.f(background, spacing)

        // Outer column: title row, then the optional image, body and button
        val columnMeasurePolicy = j_2.a(d_2.c, androidx.compose.ui.b_2.a_2.m, composer, 0)
        val compositeKeyHash = composer.P
        val localMap = composer.Q()
        val materialized = ComposedModifierKt.d(composer, paddedModifier)
        val factory = ComposeUiNode.Companion.b
        val applier = composer.a
        if (applier !is androidx.compose.runtime.f_2) {
            androidx.compose.foundation.k_2.t()
        }
        composer.s()
        if (composer.O) {
            composer.u(factory)
        } else {
            composer.z()
        }
        // For the column, and again for the row below, the measure policy, locals, key hash and
        // materialized modifier are applied in this order. The hash is re-applied only when
        // composer.O holds or composer.g() differs from it.
        val setMeasurePolicy = ComposeUiNode.Companion.e
        e3_2.a(composer, columnMeasurePolicy, setMeasurePolicy)
        val setResolvedCompositionLocals = ComposeUiNode.Companion.d
        e3_2.a(composer, localMap, setResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.Companion.f
        if (composer.O || composer.g() != compositeKeyHash) {
            l_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = ComposeUiNode.Companion.c
        e3_2.a(composer, materialized, setModifier)

        // Title row with the close icon
        val rowModifier = r0_2.e(companion)
        val verticalAlignment = androidx.compose.ui.b_2.a_2.k
        val rowMeasurePolicy = n0_2.b(d_2.a, verticalAlignment, composer, 48)
        val compositeKeyHash2 = composer.P
        val localMap2 = composer.Q()
        val materialized2 = ComposedModifierKt.d(composer, rowModifier)
        if (applier !is androidx.compose.runtime.f_2) {
            androidx.compose.foundation.k_2.t()
        }
        composer.s()
        if (composer.O) {
            composer.u(factory)
        } else {
            composer.z()
        }
        e3_2.a(composer, rowMeasurePolicy, setMeasurePolicy)
        e3_2.a(composer, localMap2, setResolvedCompositionLocals)
        if (composer.O || composer.g() != compositeKeyHash2) {
            l_2.b(compositeKeyHash2, composer, compositeKeyHash2, setCompositeKeyHash)
        }
        e3_2.a(composer, materialized2, setModifier)
        val title = model.title
        val weight = 1.0f
        if (!(weight > 0.0)) {
            throw IllegalArgumentException(g0_2.c("invalid weight ", weight, "; must be greater than zero").toString())
        }
        // A weight of 1.0 with fill true gives the title the row's remaining width, leaving the
        // close icon at the end.
        BodyText(
            title,
            LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
            0L, 0, false, 0, 0, true, composer, 12582912, 124
        )
        // Each optional part sits between a composer.J call with its own key and
        // composer.U(false), so the pairs match whether or not the part is drawn.
        composer.J(1081173230)
        // True only when onDismiss's field is exactly 32; the 48 of a default and the 16 of an
        // unchanged check do not match.
        val invalid = (dirty and 112) == 32
        var cached = composer.g()
        // Otherwise the object from composer.g() is reused, so the click modifier gets the same
        // function across runs.
        if (invalid || cached === i_2.a_2.a) {
            cached = { onDismiss() }
            composer.C(cached)
        }
        @Suppress("UNCHECKED_CAST")
        val onCloseClick = cached as () -> Unit
        composer.U(false)
        val closeModifier = ClickableKt.c(companion, false, null, onCloseClick, 7)
        IconKt.a(
            m0.d_2.a(nl.fennotec.app.R.drawable.ic_close, composer, 0),
            null,
            closeModifier,
            0L,
            composer,
            56,
            8
        )
        composer.U(true)

        // With a null imageUrl nothing takes the image's place, and the body follows the title row
        // directly.
        composer.J(1462901259)
        val imageUrl = model.imageUrl
        if (imageUrl != null) {
            val contentScale = androidx.compose.ui.layout.f_2.a_2.a
            e_2.a(
                imageUrl,
                null,
                r_2.c(
                    h0_2.a(r0_2.e(padding(companion, 0.0f, spacing, 0.0f, 5)), 1.3333334f),
                    g_2.a(Dimens.imageCornerRadius)
                ),
                contentScale,
                composer,
                1572912
            )
        }
        composer.U(false)
        composer.J(1462914401)
        val body = model.body
        // A null body is skipped, leaving the button as the next part.
        if (body != null) {
            MutedText(body,
                padding(companion, 0.0f, spacing, 0.0f, 5),
                m0.b_2.a(nl.fennotec.app.R.color.onyx, composer),
                0,
                false,
                0,
                0,
                null,
                false,
                composer,
                0,
                504
            )
        }
        composer.U(false)
        // Read on every run, even when the model has no button.
        val context = composer.K(AndroidCompositionLocals_androidKt.b) as Context
        composer.J(1462922964)
        val button = model.button
        // The click action reports the button's action and passes its URL to k_2.s before calling
        // onDismiss.
        if (button != null) {
            BudgetButtons.textButton(
                0,
                8,
                composer,
                r0_2.e(padding(companion, 0.0f, spacing, 0.0f, 5)),
                button.text,
                ModalMessageClickAction(model, button, context, onDismiss),
                false
            )
        }
        composer.U(false)
        composer.U(true)
    }
    // Runs after both branches. It stores modifier2, which is the caller's modifier when skipped
    // and companion when defaulted, with the original flags.
    val endRestartGroup = composer.Y()
    if (endRestartGroup != null) {
        endRestartGroup.d = InAppMessageContentComposable(model, onDismiss, modifier2, changedFlags, defaultFlags)
    }
}

/**
 * Only two parameter fields exist here (masks 14 and 112) and there are no default flags.
 */
fun InAppMessageDialog(
    model: InAppDialog,
    onDismiss: () -> Unit,
    composer: i_2,
    changedFlags: Int
) {

    val composer = composer.q(-464383591)
    var dirty = changedFlags
    if ((changedFlags and 14) == 0) {
        dirty = dirty or (if (composer.I(model)) 4 else 2)
    }
    if ((changedFlags and 112) == 0) {
        dirty = dirty or (if (composer.l(onDismiss)) 32 else 16)
    }
    // Mask 91 keeps the low two bits of each field. 18 means both fields hold the unchanged values
    // 2 and 16.
    if ((dirty and 91) == 18 && composer.t()) {
        composer.w()
    } else {
        // Reports the impression once when the dialog enters the composition
        k0_2.e(Unit, { model.callbacks?.impressionDetected() }, composer)
        // The same onDismiss reaches both the dialog and the content's close icon and button.
        AndroidDialog_androidKt.a(
            onDismiss,
            androidx.compose.ui.window.f_2(3),
            androidx.compose.runtime.internal.a_2.c(22105570, { innerComposer: i_2, innerChanged: Int ->
                if ((innerChanged and 11) == 2 && innerComposer.t()) {
                    innerComposer.w()
                } else {
                    val contentModifier = r0_2.e(PaddingKt.h(f_2.a_2.b, Dimens.spacing, 0.0f, 2))
                    // 392 puts 8 in the model field and 384 in the modifier field, so
                    // InAppMessageContent checks only onDismiss. defaultFlags 0 keeps
                    // contentModifier.
                    InAppMessageContent(model, onDismiss, contentModifier, innerComposer, 392, 0)
                }
            }, composer),
            composer,
            dirty shr 3 and 14 or 432,
            0
        )
    }
    val endRestartGroup = composer.Y()
    if (endRestartGroup != null) {
        endRestartGroup.d = InAppMessageDialogComposable(model, onDismiss, changedFlags)
    }
}
