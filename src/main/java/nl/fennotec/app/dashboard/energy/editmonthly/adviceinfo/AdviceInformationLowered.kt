/*
 * Forwarders that group the advice information screen's composable calls under holder objects
 * named after their files, each taking the composer, changed flags and a default mask. Most of
 * them resolve the modifier themselves, but StateContent, padding and BodyTextAlt hand the mask on
 * to their targets. The top-level functions map the screen's retry action, its success content and
 * three text variants to their counterparts under the names their callers use.
 * AdviceSuccessContent narrows the state's type argument with an unchecked cast.
 */
package nl.fennotec.app.dashboard.energy.editmonthly.adviceinfo

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.runtime.a3_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.advice.AdviceInformationUIModel
import kotlinx.collections.immutable.ImmutableList
import nl.fennotec.app.generic.compose.composable.SpannableText
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.adviceinfo.AdviceInformationViewModel
import uistate.UiState

// The composables that the advice information screen's compiled (lowered) code calls through
// their files' facade classes (which Kotlin does not see), with the composer, changed flags and a
// default mask (bit 1 shl n: parameter n left at its default), and the names its code gives this
// package's restart lambdas and texts.

internal object TopBarKt {
    /** ActionBar with [title] whose button goes back ([onBackClick]); bit 1 of [defaults]: modifier at its default. */
    fun ActionBar(
        @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") changed1: Int,
        defaults: Int,
        composer: Composer,
        modifier: Modifier?,
        title: String,
        onBackClick: (() -> Unit)?,
    ) = LoweredCalls.compose(composer) {
        // Here bit 1 marks the modifier, even though it is the fifth parameter, and a null
        // modifier also falls back to Modifier. For example, defaults = 1 with a modifier passed
        // in still uses Modifier. A null onBackClick becomes a lambda that does nothing.
        nl.fennotec.app.generic.compose.composable.ActionBar(
            title = title,
            onBackPressed = onBackClick ?: {},
            modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
        )
    }
}

/**
 * BodyTextAlt forwards everything but forces bits 8, 16, 32, 64 and 128 on, which marks textAlign
 * and the four extra arguments as left at their defaults whatever is passed for them. Only bits 2
 * and 4 come from the caller: for example, defaults = 2 reaches BodyTextAlt as 250.
 */
internal object BudgetTextKt {
    /** BodyTextAlt; bits 2 / 4 of [defaults]: modifier / color at their defaults (the rest always are). */
    fun BodyTextAlt(
        text: String,
        modifier: Modifier?,
        color: Long,
        textAlign: Int,
        extra4: Boolean,
        extra5: Int,
        extra6: Int,
        extra7: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = nl.fennotec.app.generic.compose.composable.BodyTextAlt(
        text, modifier, color, textAlign, extra4, extra5, extra6, extra7, composer, changed, defaults or 8 or 16 or 32 or 64 or 128,
    )

    /** SpannableText: [text] with the [highlights] drawn in their styles; bit 1 of [defaults]: modifier at its default. */
    fun SpannableText(
        modifier: Modifier?,
        highlights: ImmutableList<SpannableText>,
        text: String,
        style: TextStyle,
        color: Long,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        defaults: Int,
    ) = LoweredCalls.compose(composer) {
        // The colour arrives as a Long and is rebuilt as a Color from its unsigned bits, so it
        // must hold a Color's own packed value (as from Color.value), not an ARGB int. The
        // highlights go to the mask parameter.
        nl.fennotec.app.generic.compose.composable.SpannableText(
            mask = highlights,
            text = text,
            style = style,
            color = Color(color.toULong()),
            modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
        )
    }
}

/**
 * Every argument, the mask included, is passed through unchanged; unlike BodyTextAlt, no bits are
 * added.
 */
internal object UiStateComposablesKt {
    /** StateContent in its lowered form (generic/compose/composable/ComposablesLowered.kt). */
    fun StateContent(
        state: UiState,
        modifier: Modifier?,
        color: Long,
        enabled: Boolean,
        onRetry: (() -> Unit)?,
        content: ((Composer, Int) -> Unit)?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = nl.fennotec.app.generic.compose.composable.StateContent(state, modifier, color, enabled, onRetry, content, composer, changed, defaults)
}

/**
 * padding passes its arguments and mask on untouched; horizontal and bottom are plain Floats,
 * while top is a Dp.
 */
internal object ModifierExtensionsKt {
    /** padding(horizontal, top, bottom) in its lowered form (generic/compose/extension/PaddingLowered.kt). */
    fun padding(modifier: Modifier, horizontal: Float, top: Dp, bottom: Float, defaults: Int): Modifier =
        nl.fennotec.app.generic.compose.extension.padding(modifier, horizontal, top, bottom, defaults)
}

/** The screen's retry: [RetryClickAction]. */
internal fun `AdviceInformationScreenKt$AdviceInformationScreen$2$1`(viewModel: AdviceInformationViewModel) = RetryClickAction(viewModel)

/** The screen's content once the advice is loaded: [AdviceInfoBody] with the advice's state. */
@Suppress("UNCHECKED_CAST")
internal fun AdviceSuccessContent(advice: a3_2<*>) = AdviceInfoBody(advice as a3_2<AdviceInformationUIModel>)

/** The texts with both dates and the advice ([WithAdviceTexts]), as their restart lambda names them. */
internal fun InfoWithDatesAndWithAdvice(scope: ColumnScope, adviseUpdatedDate: String, yearlyInvoiceDate: String, composer: Composer, changed: Int) =
    WithAdviceTexts(scope, adviseUpdatedDate, yearlyInvoiceDate, composer, changed)

/** The texts with the invoice date and no advice ([WithNoAdviceTexts]), as their restart lambda names them. */
internal fun InfoWithDatesAndWithoutAdvice(scope: ColumnScope, yearlyInvoiceDate: String, composer: Composer, changed: Int) =
    WithNoAdviceTexts(scope, yearlyInvoiceDate, composer, changed)

/** The texts with the advice and no dates ([WithAdviceNoDatesTexts]), as their restart lambda names them. */
internal fun InfoWithoutDatesAndWithAdvice(scope: ColumnScope, composer: Composer, changed: Int) =
    WithAdviceNoDatesTexts(scope, composer, changed)
