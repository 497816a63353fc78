/*
 * Draws the expanded part of one FAQ question: a divider and then the question's answer as HTML
 * text, stacked in a single layout node on the composer passed to invoke. The node is set up in a
 * fixed order (measure policy, local map, key hash, modifier), then its two children are emitted,
 * and composer.H() follows them.
 */
package nl.fennotec.app.support.faq

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.DividerKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.e3_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import compose.Dimens
import faq2.FaqQuestion
import nl.fennotec.app.generic.compose.composable.HtmlTextComposables
import nl.fennotec.app.generic.compose.extension.ModifierExtensionsKt

/**
 * Only the question is stored, and each invoke reads question.answer, so the text always belongs
 * to the question this instance was built with.
 */
class AnimatedDividerContent(
    val question: FaqQuestion,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        val companion = Modifier
        // Column: divider followed by the answer text
        val measurePolicy = androidx.compose.foundation.layout.j_2.a(
            androidx.compose.foundation.layout.d_2.c,
            androidx.compose.ui.b_2.a_2.m,
            composer,
            0,
        )
        val compositeKeyHash = composer.D()
        val localMap = composer.y()
        val materializedModifier = ComposedModifierKt.d(composer, companion)
        val factory = ComposeUiNode.Companion.b
        // Unless composer.v() is an f_2, k_2.t() is called and a NullPointerException is thrown,
        // so neither the node nor its children are emitted.
        if (composer.v() !is androidx.compose.runtime.f_2<*>) {
            androidx.compose.foundation.k_2.t()
            throw NullPointerException()
        }
        composer.s()
        if (composer.m()) {
            composer.u(factory)
        } else {
            composer.z()
        }
        e3_2.a(composer, measurePolicy, ComposeUiNode.Companion.e)
        e3_2.a(composer, localMap, ComposeUiNode.Companion.d)
        val setCompositeKeyHash = ComposeUiNode.Companion.f
        // The hash setter runs when composer.m() is true or when composer.g() no longer equals the
        // hash read at the start of this call.
        if (composer.m() || composer.g() != compositeKeyHash) {
            androidx.compose.animation.l_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        e3_2.a(composer, materializedModifier, ComposeUiNode.Companion.c)
        DividerKt.a(
            ModifierExtensionsKt.padding(companion, 0.0f, Dimens.verticalPadding, 0.0f, 5),
            0L,
            0.0f,
            0.0f,
            composer,
            0,
            14,
        )
        HtmlTextComposables.HtmlText(
            question.answer,
            ModifierExtensionsKt.padding(companion, 0.0f, Dimens.textPadding, 0.0f, 5),
            0L,
            null,
            null,
            composer,
            0,
            28,
        )
        composer.H()
    }
}
