/*
 * Lays out the body of a dashboard card as a Compose column. The column holds a row, then a title
 * line built from titleRes and text, then a final child sized from spacing. The row holds the
 * iconRes drawable, a weighted body text and the ic_close drawable, which carries a click handler.
 * invoke opens the column node and then the row node inside it, and closes them with endNode in
 * reverse order, so every child must be emitted between a node's setup and its endNode. The close
 * callback is remembered and rebuilt only when onCloseClick changes.
 */
package nl.fennotec.app.dashboard.composable

import androidx.appcompat.widget.g0_2
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.n0_2
import androidx.compose.foundation.layout.r0_2
import androidx.compose.foundation.layout.s0_2
import androidx.compose.material.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.e3_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.node.ComposeUiNode
import collections.Lists
import compose.Dimens
import compose.Typography
import nl.fennotec.app.R
import nl.fennotec.app.dashboard.allinone.ClickCallbackAction
import nl.fennotec.app.generic.compose.composable.BudgetTextKt
import nl.fennotec.app.generic.compose.composable.SpannableText
import nl.fennotec.app.generic.compose.extension.ModifierExtensions
import res.ColorResources
import res.DrawableResources

/**
 * The body text comes from imageOffset and the row's leading drawable from iconRes. The text field
 * only feeds the title line.
 */
class BTCardContent(
    val titleRes: Int,
    val text: String,
    val measureScope: SubcomposeMeasureScope,
    val spacing: Int,
    val iconRes: Int,
    val imageOffset: Int,
    val onCloseClick: () -> Unit,
) : Function3<androidx.compose.foundation.layout.f_2, Composer, Int, Unit> {
    override fun invoke(cardScope: androidx.compose.foundation.layout.f_2, composer: Composer, changed: Int) {
        // If the flags under mask 81 equal 16 and the composer reports skipping, the whole group
        // is skipped and the output of the last run stays as it was.
        if (changed and 81 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val baseModifier = Modifier
            val fullWidth = r0_2.e(baseModifier)
            val padding = Dimens.defaultPadding
            // Dimens.defaultPadding is also used for the row text's horizontal padding and the
            // title line's padding, so changing it moves all three together.
            val paddedModifier = PaddingKt.f(fullWidth, padding)

            // Column node holding the whole card content
            val columnPolicy = androidx.compose.foundation.layout.j_2.a(
                androidx.compose.foundation.layout.d_2.c,
                androidx.compose.ui.b_2.a_2.m,
                composer,
                0,
            )
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = ComposedModifierKt.d(composer, paddedModifier)
            val nodeConstructor = ComposeUiNode.Constructor
            if (composer.applier !is androidx.compose.runtime.f_2<*>) {
                androidx.compose.foundation.k_2.t()
            }
            // On first composition the column node is created; on later runs the existing node is
            // reused. The measure policy, locals, key hash and modifier are then applied through
            // their ComposeUiNode setters before any child is emitted.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            e3_2.a(composer, columnPolicy, setMeasurePolicy)
            val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
            e3_2.a(composer, columnLocals, setCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when inserting or when it differs from the stored
            // value, so an unchanged position skips the write.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                androidx.compose.animation.l_2.b(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            e3_2.a(composer, columnModifier, setModifier)

            // Row node with the image, the body text and the close icon
            val rowModifier = r0_2.e(baseModifier)
            val verticalAlignment = androidx.compose.ui.b_2.a_2.k
            val rowPolicy = n0_2.b(androidx.compose.foundation.layout.d_2.a, verticalAlignment, composer, 48)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val materializedRowModifier = ComposedModifierKt.d(composer, rowModifier)
            if (composer.applier !is androidx.compose.runtime.f_2<*>) {
                androidx.compose.foundation.k_2.t()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            // The row reuses the column's node constructor and setters, and its node is opened
            // inside the still-open column.
            e3_2.a(composer, rowPolicy, setMeasurePolicy)
            e3_2.a(composer, rowLocals, setCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                androidx.compose.animation.l_2.b(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
            }
            e3_2.a(composer, materializedRowModifier, setModifier)

            ImageKt.a(DrawableResources.getDrawable(iconRes, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124)

            val horizontalPadding = PaddingKt.h(baseModifier, padding, 0.0f, 2)
            val weight = 1.0f
            if (!(1.0f > 0.0)) {
                val message = g0_2.c("invalid weight ", 1.0f, "; must be greater than zero")
                throw IllegalArgumentException(message.toString())
            }
            // Weight 1 with fill gives the body text all the row width left over by the two
            // drawables, so the close drawable stays at the row end.
            val layoutGravity: Modifier = horizontalPadding.then(
                LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
            )
            val description = androidx.compose.foundation.a0_2.t(imageOffset, composer)
            BudgetTextKt.BodyText(description, layoutGravity, ColorResources.getColor(R.color.dim_gray, composer), 0, false, 0, 0, false, composer, 0, 248)

            // Between this group start and end, the stored ClickCallbackAction is reused while
            // onCloseClick is unchanged. A changed onCloseClick or an empty slot stores a new one,
            // so the clickable modifier receives the same callback object across recompositions.
            composer.J(110648952)
            val closeClick = onCloseClick
            val settingsMaint = composer.changed(closeClick)
            var settingsItem = composer.rememberedValue()
            if (settingsMaint || settingsItem == Composer.Empty) {
                settingsItem = ClickCallbackAction(1, closeClick)
                composer.updateRememberedValue(settingsItem)
            }
            val closeAction = settingsItem as Function0<Unit>
            composer.B()
            IconKt.a(
                DrawableResources.getDrawable(R.drawable.ic_close, composer, 0),
                null,
                ClickableKt.c(baseModifier, false, null, closeAction, 7),
                0L,
                composer,
                56,
                8,
            )
            // This ends the row, so the title and the final child below land in the column under
            // it.
            composer.endNode()

            val topCardSpacing = ModifierExtensions.padding(baseModifier, 0.0f, padding, 0.0f, 5)
            // text is both the single format argument and the single highlighted span, so the
            // highlighted part is exactly what is inserted into the titleRes text.
            val topMidDescription = arrayOfNulls<SpannableText>(1)
            val formatArgs = arrayOfNulls<Any>(1)
            val section = text
            formatArgs[0] = section
            val ex = androidx.compose.foundation.a0_2.u(titleRes, formatArgs, composer)
            topMidDescription[0] = SpannableText(section, Typography.highlightStyle)
            BudgetTextKt.SpannableText(topCardSpacing, Lists.of(topMidDescription), ex, null, 0L, composer, 0, 24)
            // The final child, sized from spacing through measureScope, must be emitted before
            // endNode to stay inside the column.
            s0_2.b(r0_2.f(baseModifier, measureScope.v(spacing)), composer)
            // This closes the column opened above, matching the node count started in this method.
            composer.endNode()
        }
    }
}
