/*
 * Emits the free_energy_unavailable_insights title and body by building two nested layout nodes by
 * hand through the Composer: an outer node holding the title text, and an inner node holding the
 * body text and an image. Each node goes through the same steps: start a reusable node, create or
 * reuse it, then hand over its measure policy, composition locals, key hash and modifier before
 * its children are emitted. Two endNode calls at the end close the inner node and then the outer
 * one. When the changed bits and the composer allow skipping, none of this runs.
 */
package nl.fennotec.app.dashboard.energy.free.composable

import androidx.appcompat.widget.g0_2
import androidx.compose.animation.l_2
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.a0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.n0_2
import androidx.compose.foundation.layout.r0_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.e3_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.OnyxAltText
import compose.Dimens

object TelnoRaUnavailableContent : (androidx.compose.foundation.layout.f_2, Composer, Int) -> Unit {
    /**
     * scope is never read, so the content depends only on resources, Dimens and the composer.
     */
    override operator fun invoke(
        scope: androidx.compose.foundation.layout.f_2,
        composer: Composer,
        changed: Int,
    ) {
        // Runs the body unless changed masked with 0x51 equals exactly 0x10 while the composer is
        // skipping. For example, 0x10 and 0x30 both mask to 0x10 and can skip, while 0x11 masks to
        // 0x11 and always runs.
        if ((changed and 0x51) != 0x10 || !composer.skipping) {
            // Modifier here is the empty companion, the base that every modifier below is built
            // from.
            val modifier = Modifier

            val columnMeasurePolicy =
                j_2.a(
                    androidx.compose.foundation.layout.d_2.c,
                    androidx.compose.ui.b_2.a_2.m,
                    composer,
                    0,
                )

            // These are read before startReusableNode, so they belong to the position where the
            // outer node is emitted.
            val compositeKeyHash = composer.compoundKeyHash

            val compositionLocalMap = composer.currentCompositionLocalMap

            // The result of ComposedModifierKt.d is what the node receives through
            // ComposeUiNode.SetModifier, as the last setup step.
            val contentModifier = ComposedModifierKt.d(composer, modifier)

            val constructor = ComposeUiNode.Constructor

            // A node is emitted only when the applier is an Applier; otherwise k_2.t() is called
            // and a NullPointerException is thrown, so no child below runs.
            if (composer.applier !is Applier<*>) {
                androidx.compose.foundation.k_2.t()
                throw NullPointerException()
            } else {
                composer.startReusableNode()

                // inserting is true on first composition, so a new node is built from
                // ComposeUiNode.Constructor; on recomposition, useNode reuses the node already at
                // this slot.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }

                // Each e3_2.a call pairs a value with a ComposeUiNode setter, and both nodes keep
                // the same order: policy, locals, key hash, modifier.
                e3_2.a(
                    composer,
                    columnMeasurePolicy,
                    ComposeUiNode.SetMeasurePolicy,
                )

                e3_2.a(
                    composer,
                    compositionLocalMap,
                    ComposeUiNode.SetResolvedCompositionLocals,
                )

                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash goes to l_2.b only for a new node or when the remembered value
                // differs, so an unchanged hash skips that call.
                if (composer.inserting ||
                    composer.rememberedValue() != compositeKeyHash
                ) {
                    l_2.b(
                        compositeKeyHash,
                        composer,
                        compositeKeyHash,
                        setCompositeKeyHash,
                    )
                }

                e3_2.a(
                    composer,
                    contentModifier,
                    ComposeUiNode.SetModifier,
                )

                // The title string is passed through a0_2.t from
                // R.string.free_energy_unavailable_insights_title, and its color comes from
                // R.color.white.
                val title =
                    a0_2.t(
                        R.string.free_energy_unavailable_insights_title,
                        composer,
                    )
                val titleColor = m0.b_2.a(R.color.white, composer)
                // The title's modifier starts from the empty Modifier and passes through r0_2.e,
                // then c_2.c with R.color.primary_green, then PaddingKt.f with
                // Dimens.titlePadding.
                OnyxAltText(
                    title,
                    PaddingKt
                        .f(
                            androidx.compose.foundation.c_2.c(
                                r0_2.e(modifier),
                                m0.b_2.a(R.color.primary_green, composer),
                            ),
                            Dimens.titlePadding,
                        ),
                    titleColor,
                    0,
                    false,
                    0,
                    0,
                    composer,
                    0,
                    120,
                )

                // contentPadding is shared: it goes into PaddingKt.f for the inner node's modifier
                // and into PaddingKt.j for the image.
                val contentPadding = Dimens.contentPadding
                val rowModifier =
                    r0_2.e(
                        PaddingKt.f(
                            modifier,
                            contentPadding,
                        ),
                    )

                // The inner node gets its own measure policy, key hash, locals and modifier, each
                // read at its own position inside the outer node rather than reused from the outer
                // node.
                val rowMeasurePolicy =
                    n0_2.b(
                        androidx.compose.foundation.layout.d_2.a,
                        androidx.compose.ui.b_2.a_2.k,
                        composer,
                        48,
                    )

                val rowCompositeKeyHash =
                    composer.compoundKeyHash

                val rowCompositionLocalMap =
                    composer.currentCompositionLocalMap

                val rowContentModifier =
                    ComposedModifierKt.d(composer, rowModifier)

                // Same guard and create-or-reuse steps as the outer node, with the same
                // ComposeUiNode.Constructor.
                if (composer.applier !is Applier<*>) {
                    androidx.compose.foundation.k_2.t()
                    throw NullPointerException()
                } else {
                    composer.startReusableNode()

                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }

                    e3_2.a(
                        composer,
                        rowMeasurePolicy,
                        ComposeUiNode.SetMeasurePolicy,
                    )

                    e3_2.a(
                        composer,
                        rowCompositionLocalMap,
                        ComposeUiNode.SetResolvedCompositionLocals,
                    )

                    // setCompositeKeyHash from the outer block is reused here, and the same
                    // new-node-or-changed-hash check applies to rowCompositeKeyHash.
                    if (composer.inserting ||
                        composer.rememberedValue() != rowCompositeKeyHash
                    ) {
                        l_2.b(
                            rowCompositeKeyHash,
                            composer,
                            rowCompositeKeyHash,
                            setCompositeKeyHash,
                        )
                    }

                    e3_2.a(
                        composer,
                        rowContentModifier,
                        ComposeUiNode.SetModifier,
                    )

                    // The body string is passed through a0_2.t from
                    // R.string.free_energy_unavailable_insights_body.
                    val bodyText =
                        a0_2.t(
                            R.string.free_energy_unavailable_insights_body,
                            composer,
                        )

                    // The body text takes all width left next to the image
                    val weight = 1.0f
                    // Rejects weights that are not above zero, and NaN fails too because NaN > 0
                    // is false; the fixed 1.0f passes.
                    if (!(weight > 0.0f)) {
                        throw IllegalArgumentException(
                            g0_2.c("invalid weight ", weight, "; must be greater than zero").toString(),
                        )
                    }
                    // The weight is capped at Float.MAX_VALUE, so 1.0f reaches LayoutWeightElement
                    // unchanged, with fill set to true.
                    BodyText(
                        bodyText,
                        LayoutWeightElement(
                            if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight,
                            true,
                        ),
                        0L,
                        0,
                        false,
                        1,
                        0,
                        false,
                        composer,
                        196608,
                        220,
                    )

                    // The image comes from R.drawable.ic_mobile_check and is emitted after the
                    // text inside the inner node. Its modifier is PaddingKt.j with contentPadding
                    // first and 0.0f for the other three values.
                    ImageKt.a(
                        m0.d_2.a(
                            R.drawable.ic_mobile_check,
                            composer,
                            0,
                        ),
                        null,
                        PaddingKt.j(
                            modifier,
                            contentPadding,
                            0.0f,
                            0.0f,
                            0.0f,
                            14,
                        ),
                        null,
                        androidx.compose.ui.layout.f_2.a_2.f,
                        0.0f,
                        null,
                        composer,
                        25016,
                        104,
                    )

                    // The first endNode closes the inner node and the second closes the outer one;
                    // dropping either would leave the startReusableNode calls unmatched.
                    composer.endNode()
                    composer.endNode()
                }
            }
        } else {
            // Nothing relevant changed and the composer allows skipping, so the content from the
            // previous composition is kept as is.
            composer.skipToGroupEnd()
        }
    }
}
