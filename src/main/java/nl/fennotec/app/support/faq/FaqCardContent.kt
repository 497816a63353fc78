/*
 * Draws the body of an FAQ card as one row: the nullable title in onyx color, stretched by weight,
 * and then a right-pointing chevron image. When the changed flags and composer.t() allow it,
 * invoke calls composer.w() and draws nothing. Otherwise it builds the row node, sets its measure
 * policy, local map, key hash and modifier in that order, and emits the two children before
 * composer.H().
 */
package nl.fennotec.app.support.faq

import androidx.appcompat.widget.g0_2
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.n0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.e3_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import compose.Dimens
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BudgetTextKt
import resources.ColorResources
import resources.DrawableResources

class FaqCardContent(
    val title: String?,
) : Function3<f_2, Composer, Int, Unit> {

    override fun invoke(
        scope: f_2,
        composer: Composer,
        changed: Int,
    ) {
        // The mask 0x51 keeps bits 1, 16 and 64, and the skip path needs exactly 16 among them.
        // For example, changed 16 gives 16 and may skip, while 17 gives 17 and always draws.
        if ((changed and 0x51) == 16 && composer.t()) {
            composer.w()
        } else {
            val companion = Modifier
            // verticalPadding is used twice: in the row's modifier and as the first size in the
            // chevron's modifier.
            val horizontalPadding = Dimens.horizontalPadding
            val verticalPadding = Dimens.verticalPadding
            val rowModifier = PaddingKt.g(companion, horizontalPadding, verticalPadding)
            val verticalAlignment = androidx.compose.ui.b_2.a_2.k
            // Row: title taking the remaining width, followed by a chevron
            val measurePolicy = n0_2.b(androidx.compose.foundation.layout.d_2.a, verticalAlignment, composer, 48)
            val compositeKeyHash = composer.D()
            val localMap = composer.y()
            val materializedModifier = ComposedModifierKt.d(composer, rowModifier)
            val factory = ComposeUiNode.Companion.b
            // Unless composer.v() is an f_2, k_2.t() runs and a NullPointerException ends invoke
            // before any node exists.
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
            if (composer.m() || composer.g() != compositeKeyHash) {
                androidx.compose.animation.l_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            e3_2.a(composer, materializedModifier, ComposeUiNode.Companion.c)
            val weight = 1.0f
            // A weight of 1.0 passes this greater-than-zero check, so execution goes on to the
            // title.
            if (!(1.0f > 0.0)) {
                val message = g0_2.c("invalid weight ", 1.0f, "; must be greater than zero")
                throw IllegalArgumentException(message.toString())
            }
            // The weight is capped at Float.MAX_VALUE, so 1.0 stays 1.0. With fill set to true,
            // the title gets the width left after the chevron is measured.
            BudgetTextKt.BudgetText(
                title,
                LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
                ColorResources.colorResource(R.color.onyx, composer),
                0,
                false,
                0,
                0,
                null,
                false,
                composer,
                0,
                504,
            )
            // The null content description leaves the chevron without spoken text for
            // accessibility services.
            ImageKt.Image(
                DrawableResources.painterResource(R.drawable.ic_carret_right, composer, 0),
                null,
                PaddingKt.j(companion, verticalPadding, 0.0f, 0.0f, 0.0f, 14),
                null,
                null,
                0.0f,
                null,
                composer,
                440,
                120,
            )
            composer.H()
        }
    }
}
