/*
 * Builds the advice information screen with androidx.compose. AdviceInformationScreen passes the
 * view model's uiState and lazyState.value through t2_2.d, puts an ActionBar titled from a string
 * resource into the Scaffold top bar, and hands the current UiState, a retry action and
 * AdviceSuccessContent to StateContent. Given an AdviceInformationUIModel,
 * AdviceInformationContent picks AdviceInformationColumn when both dates are present and
 * AdviceInformationLayout otherwise. Each of those picks one of two text blocks by showAdvice, so
 * four text functions cover every mix of dates present and advice shown. Most functions first fold
 * changed and changedMask into a $dirty bit set, run their body only when those bits or t() call
 * for it, and finally store a lambda built from their own arguments on the object Y() returns.
 */
@file:JvmName("AdviceInformationKt")

package nl.fennotec.app.dashboard.energy.editmonthly.adviceinfo

import app.advice.AdviceInformationUIModel
import androidx.compose.foundation.a0_2
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.i0_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.r0_2
import androidx.compose.material.ScaffoldKt
import androidx.compose.runtime.a3_2
import androidx.compose.runtime.e3_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.q1_2
import androidx.compose.runtime.t2_2
import androidx.compose.runtime.z1_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.f_2
import androidx.compose.ui.text.g0_2
import compose.Dimens
import compose.Typography
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.SpannableText as SpannableTextItem
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.adviceinfo.AdviceInformationViewModel
import nodes.NodeHelpers
import resources.ColorResources
import spans.SpanBuilder
import uistate.UiState
import lowered.*

fun AdviceInformationScreen(
    viewModel: AdviceInformationViewModel,
    onBackClick: (() -> Unit)?,
    modifier: f_2?,
    composer: i_2,
    changed: Int,
    changedMask: Int
) {
    // changed holds three bits per parameter above bit 0: viewModel in mask 14, onBackClick in 112
    // and modifier in 896. changedMask has one bit per parameter (1, 2, 4). When a parameter's bit
    // is set, its slot is forced to both low values, for example 6 for viewModel.
    val `$composer`: l_2 = composer.q(-1634915675)
    var `$dirty`: Int
    if (changedMask and 1 != 0) {
        `$dirty` = changed or 6
    } else if (changed and 14 == 0) {
        // The caller left viewModel's slot empty here, so the slot becomes 4 if I(viewModel)
        // returns true and 2 otherwise. A slot the caller already filled is kept as it is.
        `$dirty` = (if (`$composer`.I(viewModel)) 4 else 2) or changed
    } else {
        `$dirty` = changed
    }
    if (changedMask and 2 != 0) {
        `$dirty` = `$dirty` or 48
    } else if (changed and 112 == 0) {
        `$dirty` = `$dirty` or if (`$composer`.l(onBackClick)) 32 else 16
    }
    var currentModifier: f_2? = modifier
    if (changedMask and 4 != 0) {
        `$dirty` = `$dirty` or 384
    } else if (changed and 896 == 0) {
        `$dirty` = `$dirty` or if (`$composer`.I(modifier)) 256 else 128
    }
    // 731 keeps bit 0 plus the 2/8, 16/64 and 128/512 bits of the three slots, and 146 is 2 + 16 +
    // 128. The body is skipped only when bit 0 is clear, every slot holds its lower value and t()
    // returns true. A defaulted slot still matches, because 6 and 731 leaves 2. If viewModel's
    // slot is 4, that slot adds 0 instead of 2, the sum is 144 and the body runs.
    if (`$dirty` and 731 != 146 || !`$composer`.t()) {
        if (changedMask and 4 != 0) {
            // A defaulted modifier is replaced by f_2.a_2.b. This resolved value, not the caller's
            // null, is what the restart lambda below receives.
            currentModifier = f_2.a_2.b
        }
        // uiState is passed in as it is, while lazyState is read through .value first. Both
        // results are read only inside the content lambda further down.
        val uiState = t2_2.d(viewModel.uiState, `$composer`, 8)
        val contentState = t2_2.d(viewModel.lazyState.value, `$composer`, 8)
        // The off-white resource color goes to ScaffoldKt.a in the slot after the three 0L values.
        val containerColor: Long = ColorResources.colorResource(R.color.off_white, `$composer`)
        // Taken after defaulting, so the padding applied in the content lambda wraps the resolved
        // modifier.
        val screenModifier: f_2? = currentModifier
        ScaffoldKt.a(
            null,
            null,
            androidx.compose.runtime.internal.a_2.c(
                -1387595286,
                fun(innerComposer: i_2, changed: Int) {
                    // 0xB is 11 (bits 0, 1 and 3). The top bar is skipped only when the masked
                    // value is 2 and t() returns true. Otherwise ActionBar gets the title resource
                    // and the caller's onBackClick, which may be null.
                    if (changed and 0xB == 2 && innerComposer.t()) {
                        innerComposer.w()
                    } else {
                        TopBarKt.ActionBar(
                            0,
                            0,
                            6,
                            innerComposer,
                            null,
                            a0_2.t(R.string.advice_information_screen_title, innerComposer),
                            onBackClick
                        )
                    }
                },
                `$composer`
            ),
            null,
            null,
            null,
            0,
            false,
            null,
            false,
            null,
            0f,
            0L,
            0L,
            0L,
            containerColor,
            0L,
            androidx.compose.runtime.internal.a_2.c(
                -1591797149,
                fun(paddingValues: i0_2, innerComposer: i_2, changed: Int) {
                    var changed: Int = changed
                    if (changed and 0xE == 0) {
                        // The content lambda fills the paddingValues slot itself when the caller
                        // left it empty: 4 if I(paddingValues) returns true, 2 otherwise.
                        changed = changed or if (innerComposer.I(paddingValues)) 4 else 2
                    }
                    // 0x5B is 91 and 18 is 16 + 2. The content is skipped only when bit 0 is
                    // clear, the paddingValues slot reads 2, the next pair reads 16 and t()
                    // returns true.
                    if (changed and 0x5B == 18 && innerComposer.t()) {
                        innerComposer.w()
                    } else {
                        // The state is read here, inside the lambda. The double cast throws
                        // ClassCastException if uiState is not an a3_2 or its value is not a
                        // UiState.
                        val state: UiState = (uiState as a3_2<*>).value as UiState
                        // A new retry action bound to viewModel is built on every run of this
                        // lambda.
                        val retryAction = `AdviceInformationScreenKt$AdviceInformationScreen$2$1`(viewModel)
                        // PaddingKt.e adds the scaffold's paddingValues to the screen modifier
                        // before r0_2.c. The success slot wraps AdviceSuccessContent built from
                        // contentState.
                        UiStateComposablesKt.StateContent(
                            state,
                            r0_2.c(PaddingKt.e(screenModifier, paddingValues)),
                            0L,
                            false,
                            retryAction,
                            androidx.compose.runtime.internal.a_2.c(
                                1240781900,
                                AdviceSuccessContent(contentState as a3_2<*>),
                                innerComposer
                            ),
                            innerComposer,
                            196608,
                            12
                        )
                    }
                },
                `$composer`
            ),
            `$composer`,
            384,
            12582912,
            98299
        )
    } else {
        // This path is taken when the check above matched, and ScaffoldKt.a is not called at all.
        `$composer`.w()
    }
    // Y() may return null, and then nothing is stored. Otherwise d gets the same arguments with
    // the original changed and changedMask, not $dirty.
    val endRestartGroup: z1_2? = `$composer`.Y()
    if (endRestartGroup != null) {
        endRestartGroup.d =
            AdviceInfoScreenLambda(
                viewModel,
                onBackClick,
                currentModifier,
                changed,
                changedMask
            )
    }
}

/**
 * Chooses between the two column layouts from an AdviceInformationUIModel. It uses the same flag
 * scheme with two slots: uiModel in mask 14 (changedMask bit 1) and modifier in mask 112 (bit 2).
 */
fun AdviceInformationContent(
    uiModel: AdviceInformationUIModel,
    modifier: f_2?,
    composer: i_2,
    changed: Int,
    changedMask: Int
) {
    val `$composer`: l_2 = composer.q(-1519828775)
    var `$dirty`: Int
    if (changedMask and 1 != 0) {
        `$dirty` = changed or 6
    } else if (changed and 14 == 0) {
        `$dirty` = (if (`$composer`.I(uiModel)) 4 else 2) or changed
    } else {
        `$dirty` = changed
    }
    var currentModifier: f_2? = modifier
    if (changedMask and 2 != 0) {
        `$dirty` = `$dirty` or 48
    } else if (changed and 112 == 0) {
        `$dirty` = `$dirty` or if (`$composer`.I(modifier)) 32 else 16
    }
    // 91 keeps bit 0 and the 2/8 and 16/64 bits, and 18 is 2 + 16. The body is skipped only when
    // both slots hold their lower values, bit 0 is clear and t() returns true.
    if (`$dirty` and 91 != 18 || !`$composer`.t()) {
        if (changedMask and 2 != 0) {
            currentModifier = f_2.a_2.b
        }
        // Both dates are copied into locals so the null checks below smart-cast them to String for
        // AdviceInformationColumn's non-null parameters.
        val adviseUpdatedDate: String? = uiModel.adviseUpdatedDate
        val invoiceDate: String? = uiModel.yearlyInvoiceDate
        // Both dates known: show the texts that mention them
        if ((adviseUpdatedDate != null) && (invoiceDate != null)) {
            // Each branch wraps its call between J with its own key and U(false). For example, an
            // advice date with a null invoice date takes the else branch, and the advice date is
            // then not shown at all.
            `$composer`.J(298689750)
            // Shifting $dirty left by 6 moves the modifier slot from mask 112 to 7168, which is
            // AdviceInformationColumn's modifier slot; for example, 32 becomes 2048. The other
            // slots stay 0, so AdviceInformationColumn tests them itself.
            AdviceInformationColumn(
                showAdvice = uiModel.showAdvice,
                adviseUpdatedDate = adviseUpdatedDate,
                yearlyInvoiceDate = invoiceDate,
                modifier = currentModifier,
                composer = `$composer`,
                changed = (`$dirty` shl 6) and 7168,
                changedMask = 0
            )
            `$composer`.U(false)
        } else {
            `$composer`.J(298562247)
            // AdviceInformationLayout also takes modifier as its second parameter, so $dirty and
            // 112 passes that slot without a shift. No date is passed.
            AdviceInformationLayout(
                showAdvice = uiModel.showAdvice,
                modifier = currentModifier,
                composer = `$composer`,
                changed = `$dirty` and 112,
                changedMask = 0
            )
            `$composer`.U(false)
        }
    } else {
        `$composer`.w()
    }
    val endRestartGroup: z1_2? = `$composer`.Y()
    if (endRestartGroup != null) {
        endRestartGroup.d =
            AdviceLambda(uiModel, currentModifier, changed, changedMask)
    }
}

/**
 * Lays out the texts for the case where both dates are known. It has four slots: showAdvice in
 * mask 14 (tested with c), adviseUpdatedDate in 112, yearlyInvoiceDate in 896 and modifier in
 * 7168. changedMask bits 1, 2, 4 and 8 force these slots to 6, 48, 384 and 3072.
 */
fun AdviceInformationColumn(
    showAdvice: Boolean,
    adviseUpdatedDate: String,
    yearlyInvoiceDate: String,
    modifier: f_2?,
    composer: i_2,
    changed: Int,
    changedMask: Int
) {
    val `$composer`: l_2 = composer.q(-166240620)
    var `$dirty`: Int
    if (changedMask and 1 != 0) {
        `$dirty` = changed or 6
    } else if (changed and 14 == 0) {
        `$dirty` = (if (`$composer`.c(showAdvice)) 4 else 2) or changed
    } else {
        `$dirty` = changed
    }
    if (changedMask and 2 != 0) {
        `$dirty` = `$dirty` or 48
    } else if (changed and 112 == 0) {
        `$dirty` = `$dirty` or if (`$composer`.I(adviseUpdatedDate)) 32 else 16
    }
    if (changedMask and 4 != 0) {
        `$dirty` = `$dirty` or 384
    } else if (changed and 896 == 0) {
        `$dirty` = `$dirty` or if (`$composer`.I(yearlyInvoiceDate)) 256 else 128
    }
    var currentModifier: f_2? = modifier
    if (changedMask and 8 != 0) {
        `$dirty` = `$dirty` or 3072
    } else if (changed and 7168 == 0) {
        `$dirty` = `$dirty` or if (`$composer`.I(modifier)) 2048 else 1024
    }
    // 5851 keeps bit 0 and two bits of each of the four slots, and 1170 is 2 + 16 + 128 + 1024,
    // one lower value per slot. If yearlyInvoiceDate's slot holds 256, that slot masks to 0, the
    // sum becomes 1042 and the body runs.
    if (`$dirty` and 5851 != 1170 || !`$composer`.t()) {
        if (changedMask and 8 != 0) {
            currentModifier = f_2.a_2.b
        }
        // PaddingKt.h wraps the resolved modifier with Dimens.defaultPadding.
        // AdviceInformationLayout uses the same padding and the same measure policy.
        val paddedModifier: f_2 = PaddingKt.h(currentModifier, Dimens.defaultPadding, 0f, 2)
        val measurePolicy = androidx.compose.foundation.layout.j_2.a(
            androidx.compose.foundation.layout.d_2.c,
            androidx.compose.ui.b_2.a_2.m,
            `$composer`,
            0
        )
        // P is read before s() and later compared with g(). NodeHelpers.updateCompositeKeyHash
        // runs only when O is true or the two values differ.
        val compositeKeyHash: Int = `$composer`.P
        val currentCompositionLocalMap: q1_2 = `$composer`.Q()
        val materialized: f_2 = ComposedModifierKt.d(`$composer`, paddedModifier)
        val factory: () -> ComposeUiNode = ComposeUiNode.Companion.b
        if (`$composer`.a !is androidx.compose.runtime.f_2) {
            androidx.compose.foundation.k_2.t()
        }
        // The order from here is: s(), then u(factory) when O is true or z() otherwise, then the
        // values paired with Companion members e, d, f and c, then the children, then U(true).
        // AdviceInformationLayout repeats this exact sequence.
        `$composer`.s()
        if (`$composer`.O) {
            `$composer`.u(factory)
        } else {
            `$composer`.z()
        }
        e3_2.a(`$composer`, measurePolicy, ComposeUiNode.Companion.e)
        e3_2.a(`$composer`, currentCompositionLocalMap, ComposeUiNode.Companion.d)
        val setCompositeKeyHash: (ComposeUiNode, Int) -> Unit = ComposeUiNode.Companion.f
        if (`$composer`.O || `$composer`.g() != compositeKeyHash) {
            NodeHelpers.updateCompositeKeyHash(compositeKeyHash, `$composer`, compositeKeyHash, setCompositeKeyHash)
        }
        e3_2.a(`$composer`, materialized, ComposeUiNode.Companion.c)
        // m_2.a is passed as scope to the text functions, which use it only in their restart
        // lambdas.
        val columnScope = m_2.a
        // Each branch opens a J group with its own key, and both branches share the single
        // U(false) after the if.
        if (showAdvice) {
            `$composer`.J(-1936660999)
            // Both date slots keep their positions (112 and 896) because WithAdviceTexts takes the
            // dates at the same places. The 6 fills the scope slot.
            WithAdviceTexts(
                columnScope,
                adviseUpdatedDate,
                yearlyInvoiceDate,
                `$composer`,
                (`$dirty` and 896) or ((`$dirty` and 112) or 6)
            )
        } else {
            `$composer`.J(-1936577020)
            // Shifting right by 3 moves yearlyInvoiceDate's slot from 896 to 112, its position in
            // WithNoAdviceTexts; for example, 256 becomes 32. adviseUpdatedDate is not shown on
            // this branch.
            WithNoAdviceTexts(columnScope, yearlyInvoiceDate, `$composer`, ((`$dirty` shr 3) and 112) or 6)
        }
        `$composer`.U(false)
        `$composer`.U(true)
    } else {
        `$composer`.w()
    }
    val endRestartGroup: z1_2? = `$composer`.Y()
    if (endRestartGroup != null) {
        // The stored AdviceUpdateLambda gets all three values, the resolved modifier and the
        // original flags.
        endRestartGroup.d =
            AdviceUpdateLambda(
                showAdvice,
                adviseUpdatedDate,
                yearlyInvoiceDate,
                currentModifier,
                changed,
                changedMask
            )
    }
}

/**
 * Shows five texts: plain text_1, the highlighted advice date with text_2, plain text_3 and
 * text_4, then the highlighted invoice date with text_5. There is no changedMask, so every
 * parameter is required.
 */
fun WithAdviceTexts(
    scope: androidx.compose.foundation.layout.l_2,
    adviseUpdatedDate: String,
    yearlyInvoiceDate: String,
    composer: i_2,
    changed: Int
) {
    // Only the two date slots are filled here. The scope slot (mask 14) is neither filled nor
    // tested.
    val `$composer`: l_2 = composer.q(1242332730)
    var `$dirty`: Int = changed
    if (changed and 112 == 0) {
        `$dirty` = `$dirty` or if (`$composer`.I(adviseUpdatedDate)) 32 else 16
    }
    if (changed and 896 == 0) {
        `$dirty` = `$dirty` or if (`$composer`.I(yearlyInvoiceDate)) 256 else 128
    }
    // 721 is 512 + 128 + 64 + 16 + 1, and 144 is 128 + 16. The texts are skipped only when both
    // dates hold their lower values, bit 0 is clear and t() returns true.
    if ((`$dirty` and 721) != 144 || !`$composer`.t()) {
        val primaryDarkColor: Long = ColorResources.colorResource(R.color.onyx, `$composer`)
        val firstText: String = a0_2.t(R.string.advice_information_screen_with_advice_text_1, `$composer`)
        val baseModifier = f_2.a_2.b
        // The first text uses Dimens.topPadding, and every later text uses Dimens.defaultPadding
        // through spacing.
        BudgetTextKt.BodyTextAlt(
            firstText,
            ModifierExtensionsKt.padding(baseModifier, 0f, Dimens.topPadding, 0f, 5),
            primaryDarkColor, 0, false, 0, 0, false, `$composer`, 0, 248
        )
        val highlightStyle: g0_2 = Typography.emphasis
        // The highlight for the advice date uses Typography.emphasis in the same onyx color as the
        // body text.
        val annotatedAdviseUpdatedDate = SpanBuilder.build(
            arrayOf(
                SpannableTextItem(
                    adviseUpdatedDate,
                    g0_2.a(16777214, primaryDarkColor, 0L, 0L, 0L, null, highlightStyle, null, null, null, null, null)
                )
            )
        )
        // The same date string goes into the span above and into the argument array together with
        // the text_2 resource.
        val adviseUpdatedText: String = a0_2.u(
            R.string.advice_information_screen_with_advice_text_2,
            arrayOf<Any>(adviseUpdatedDate),
            `$composer`
        )
        val bodyStyle: g0_2 = Typography.body
        val spacing = Dimens.defaultPadding
        // SpannableText takes the modifier first and the span before the text, whereas BodyTextAlt
        // takes the text first.
        BudgetTextKt.SpannableText(
            ModifierExtensionsKt.padding(baseModifier, 0f, spacing, 0f, 5),
            annotatedAdviseUpdatedDate,
            adviseUpdatedText,
            bodyStyle,
            primaryDarkColor,
            `$composer`,
            3072,
            0
        )
        BudgetTextKt.BodyTextAlt(
            a0_2.t(R.string.advice_information_screen_with_advice_text_3, `$composer`),
            ModifierExtensionsKt.padding(baseModifier, 0f, spacing, 0f, 5),
            primaryDarkColor,
            0,
            false,
            0,
            0,
            false,
            `$composer`,
            0,
            248
        )
        BudgetTextKt.BodyTextAlt(
            a0_2.t(R.string.advice_information_screen_with_advice_text_4, `$composer`),
            ModifierExtensionsKt.padding(baseModifier, 0f, spacing, 0f, 5),
            primaryDarkColor,
            0,
            false,
            0,
            0,
            false,
            `$composer`,
            0,
            248
        )
        // The invoice date gets the same highlight style and is paired with the text_5 resource.
        val annotatedInvoiceDate = SpanBuilder.build(
            arrayOf(
                SpannableTextItem(
                    yearlyInvoiceDate,
                    g0_2.a(16777214, primaryDarkColor, 0L, 0L, 0L, null, highlightStyle, null, null, null, null, null)
                )
            )
        )
        val invoiceText: String = a0_2.u(
            R.string.advice_information_screen_with_advice_text_5,
            arrayOf<Any>(yearlyInvoiceDate),
            `$composer`
        )
        BudgetTextKt.SpannableText(
            ModifierExtensionsKt.padding(baseModifier, 0f, spacing, 0f, 5),
            annotatedInvoiceDate,
            invoiceText,
            bodyStyle,
            primaryDarkColor,
            `$composer`,
            3072,
            0
        )
    } else {
        `$composer`.w()
    }
    val endRestartGroup: z1_2? = `$composer`.Y()
    if (endRestartGroup != null) {
        // The stored SwitchingSectionLambda receives the caller's changed, not $dirty, and a
        // literal 0.
        endRestartGroup.d =
            SwitchingSectionLambda(
                scope,
                adviseUpdatedDate,
                yearlyInvoiceDate,
                changed,
                0
            )
    }
}

/**
 * Shows three texts for the no-advice case: plain text_1, the highlighted invoice date with
 * text_2, then plain text_3.
 */
fun WithNoAdviceTexts(
    scope: androidx.compose.foundation.layout.l_2,
    yearlyInvoiceDate: String,
    composer: i_2,
    changed: Int
) {
    val `$composer`: l_2 = composer.q(-1038655631)
    var `$dirty`: Int = changed
    if (changed and 112 == 0) {
        `$dirty` = `$dirty` or if (`$composer`.I(yearlyInvoiceDate)) 32 else 16
    }
    // 81 is 64 + 16 + 1. The block is skipped only when the masked value is 16 and t() returns
    // true.
    if ((`$dirty` and 81) != 16 || !`$composer`.t()) {
        val primaryDarkColor: Long = ColorResources.colorResource(R.color.onyx, `$composer`)
        val firstText: String = a0_2.t(R.string.advice_information_screen_with_no_advice_text_1, `$composer`)
        val baseModifier = f_2.a_2.b
        BudgetTextKt.BodyTextAlt(
            firstText,
            ModifierExtensionsKt.padding(baseModifier, 0f, Dimens.topPadding, 0f, 5),
            primaryDarkColor, 0, false, 0, 0, false, `$composer`, 0, 248
        )
        val annotatedInvoiceDate = SpanBuilder.build(
            arrayOf(
                SpannableTextItem(
                    yearlyInvoiceDate,
                    g0_2.a(16777214, primaryDarkColor, 0L, 0L, 0L, null, Typography.emphasis, null, null, null, null, null)
                )
            )
        )
        val invoiceText: String = a0_2.u(
            R.string.advice_information_screen_with_no_advice_text_2,
            arrayOf<Any>(yearlyInvoiceDate),
            `$composer`
        )
        val bodyStyle: g0_2 = Typography.body
        val spacing = Dimens.defaultPadding
        BudgetTextKt.SpannableText(
            ModifierExtensionsKt.padding(baseModifier, 0f, spacing, 0f, 5),
            annotatedInvoiceDate,
            invoiceText,
            bodyStyle,
            primaryDarkColor,
            `$composer`,
            3072,
            0
        )
        BudgetTextKt.BodyTextAlt(
            a0_2.t(R.string.advice_information_screen_with_no_advice_text_3, `$composer`),
            ModifierExtensionsKt.padding(baseModifier, 0f, spacing, 0f, 5),
            primaryDarkColor,
            0,
            false,
            0,
            0,
            false,
            `$composer`,
            0,
            248
        )
    } else {
        `$composer`.w()
    }
    val endRestartGroup: z1_2? = `$composer`.Y()
    if (endRestartGroup != null) {
        // Stores scope, the date and the original changed.
        endRestartGroup.d =
            InfoWithDatesAndWithoutAdviceLambda(
                scope,
                yearlyInvoiceDate,
                changed
            )
    }
}

/**
 * Lays out the texts for the case where at least one date is missing. It has two slots: showAdvice
 * in mask 14 (tested with c) and modifier in mask 112 (changedMask bits 1 and 2).
 */
fun AdviceInformationLayout(
    showAdvice: Boolean,
    modifier: f_2?,
    composer: i_2,
    changed: Int,
    changedMask: Int
) {
    val `$composer`: l_2 = composer.q(1695109054)
    var `$dirty`: Int
    if (changedMask and 1 != 0) {
        `$dirty` = changed or 6
    } else if (changed and 14 == 0) {
        `$dirty` = (if (`$composer`.c(showAdvice)) 4 else 2) or changed
    } else {
        `$dirty` = changed
    }
    var currentModifier: f_2? = modifier
    if (changedMask and 2 != 0) {
        `$dirty` = `$dirty` or 48
    } else if (changed and 112 == 0) {
        `$dirty` = `$dirty` or if (`$composer`.I(modifier)) 32 else 16
    }
    // This uses the same 91/18 test as AdviceInformationContent.
    if (`$dirty` and 91 != 18 || !`$composer`.t()) {
        if (changedMask and 2 != 0) {
            currentModifier = f_2.a_2.b
        }
        val paddedModifier: f_2 = PaddingKt.h(currentModifier, Dimens.defaultPadding, 0f, 2)
        val measurePolicy2 = androidx.compose.foundation.layout.j_2.a(
            androidx.compose.foundation.layout.d_2.c,
            androidx.compose.ui.b_2.a_2.m,
            `$composer`,
            0
        )
        val compositeKeyHash: Int = `$composer`.P
        val currentCompositionLocalMap2: q1_2 = `$composer`.Q()
        val materialized2: f_2 = ComposedModifierKt.d(`$composer`, paddedModifier)
        val factory2: () -> ComposeUiNode = ComposeUiNode.Companion.b
        if (`$composer`.a !is androidx.compose.runtime.f_2) {
            androidx.compose.foundation.k_2.t()
        }
        `$composer`.s()
        if (`$composer`.O) {
            `$composer`.u(factory2)
        } else {
            `$composer`.z()
        }
        e3_2.a(`$composer`, measurePolicy2, ComposeUiNode.Companion.e)
        e3_2.a(`$composer`, currentCompositionLocalMap2, ComposeUiNode.Companion.d)
        val setCompositeKeyHash2: (ComposeUiNode, Int) -> Unit = ComposeUiNode.Companion.f
        if (`$composer`.O || `$composer`.g() != compositeKeyHash) {
            NodeHelpers.updateCompositeKeyHash(
                compositeKeyHash,
                `$composer`,
                compositeKeyHash,
                setCompositeKeyHash2
            )
        }
        e3_2.a(`$composer`, materialized2, ComposeUiNode.Companion.c)
        val columnScope = m_2.a
        // Neither no-dates function takes a date. Each gets 6, whose bit 0 is clear, so its skip
        // test depends only on t().
        if (showAdvice) {
            `$composer`.J(-1763973685)
            WithAdviceNoDatesTexts(columnScope, `$composer`, 6)
        } else {
            `$composer`.J(-1763913080)
            WithNoAdviceNoDatesTexts(columnScope, `$composer`, 6)
        }
        `$composer`.U(false)
        `$composer`.U(true)
    } else {
        `$composer`.w()
    }
    val endRestartGroup2: z1_2? = `$composer`.Y()
    if (endRestartGroup2 != null) {
        // AdviceInfoComposable gets showAdvice, the resolved modifier and the original flags.
        endRestartGroup2.d =
            AdviceInfoComposable(
                showAdvice,
                currentModifier,
                changed,
                changedMask
            )
    }
}

/**
 * Shows four plain texts from the no_dates_text_1 to text_4 resources, without a $dirty set. With
 * bit 0 of changed set, the texts always run; with it clear, they run only when t() returns false.
 */
fun WithAdviceNoDatesTexts(scope: androidx.compose.foundation.layout.l_2, composer: i_2, changed: Int) {
    val `$composer`: l_2 = composer.q(1190131344)
    if ((changed and 1) == 0 && `$composer`.t()) {
        `$composer`.w()
    } else {
        val primaryDarkColor: Long = ColorResources.colorResource(R.color.onyx, `$composer`)
        val firstText: String = a0_2.t(R.string.advice_information_screen_with_advice_no_dates_text_1, `$composer`)
        val baseModifier = f_2.a_2.b
        BudgetTextKt.BodyTextAlt(
            firstText,
            ModifierExtensionsKt.padding(baseModifier, 0f, Dimens.topPadding, 0f, 5),
            primaryDarkColor,
            0,
            false,
            0,
            0,
            false,
            `$composer`,
            0,
            248
        )
        val secondText: String = a0_2.t(R.string.advice_information_screen_with_advice_no_dates_text_2, `$composer`)
        val spacing = Dimens.defaultPadding
        BudgetTextKt.BodyTextAlt(
            secondText,
            ModifierExtensionsKt.padding(baseModifier, 0f, spacing, 0f, 5),
            primaryDarkColor,
            0,
            false,
            0,
            0,
            false,
            `$composer`,
            0,
            248
        )
        BudgetTextKt.BodyTextAlt(
            a0_2.t(R.string.advice_information_screen_with_advice_no_dates_text_3, `$composer`),
            ModifierExtensionsKt.padding(baseModifier, 0f, spacing, 0f, 5),
            primaryDarkColor,
            0,
            false,
            0,
            0,
            false,
            `$composer`,
            0,
            248
        )
        BudgetTextKt.BodyTextAlt(
            a0_2.t(R.string.advice_information_screen_with_advice_no_dates_text_4, `$composer`),
            ModifierExtensionsKt.padding(baseModifier, 0f, spacing, 0f, 5),
            primaryDarkColor,
            0,
            false,
            0,
            0,
            false,
            `$composer`,
            0,
            248
        )
    }
    // Stores scope and the original changed.
    val endRestartGroup: z1_2? = `$composer`.Y()
    if (endRestartGroup != null) {
        endRestartGroup.d =
            InfoWithoutDatesAndWithAdviceLambda(scope, changed)
    }
}

/**
 * Shows three plain texts, the first with Dimens.topPadding and the rest with
 * Dimens.defaultPadding. It uses the same bit-0 test as WithAdviceNoDatesTexts.
 */
fun WithNoAdviceNoDatesTexts(scope: androidx.compose.foundation.layout.l_2, composer: i_2, changed: Int) {
    val `$composer`: l_2 = composer.q(1215794922)
    if ((changed and 1) == 0 && `$composer`.t()) {
        `$composer`.w()
    } else {
        val primaryDarkColor: Long = ColorResources.colorResource(R.color.onyx, `$composer`)
        val firstText: String = a0_2.t(R.string.advice_information_screen_with_no_advice_no_dates_text_1, `$composer`)
        val baseModifier = f_2.a_2.b
        BudgetTextKt.BodyTextAlt(
            firstText,
            ModifierExtensionsKt.padding(baseModifier, 0f, Dimens.topPadding, 0f, 5),
            primaryDarkColor,
            0,
            false,
            0,
            0,
            false,
            `$composer`,
            0,
            248
        )
        val secondText: String = a0_2.t(
            R.string.advice_information_screen_with_no_advice_no_dates_text_2,
            `$composer`
        )
        val spacing = Dimens.defaultPadding
        BudgetTextKt.BodyTextAlt(
            secondText,
            ModifierExtensionsKt.padding(baseModifier, 0f, spacing, 0f, 5),
            primaryDarkColor,
            0,
            false,
            0,
            0,
            false,
            `$composer`,
            0,
            248
        )
        BudgetTextKt.BodyTextAlt(
            a0_2.t(R.string.advice_information_screen_with_no_advice_no_dates_text_3, `$composer`),
            ModifierExtensionsKt.padding(baseModifier, 0f, spacing, 0f, 5),
            primaryDarkColor,
            0,
            false,
            0,
            0,
            false,
            `$composer`,
            0,
            248
        )
    }
    val endRestartGroup: z1_2? = `$composer`.Y()
    if (endRestartGroup != null) {
        // NoAdviceNoDatesRestarter ORs 1 into the saved flags before passing them through a_2.o.
        endRestartGroup.d =
            NoAdviceNoDatesRestarter(scope, changed)
    }
}
