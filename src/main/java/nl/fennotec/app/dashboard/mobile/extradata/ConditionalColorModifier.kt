/*
 * Adds a coloured, rounded background to whatever modifier it receives.
 */
package nl.fennotec.app.dashboard.mobile.extradata

import androidx.compose.foundation.f_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.k2_2
import kotlin.jvm.functions.Function1

class ConditionalColorModifier(
    val color: Long,
) :
    Function1<Modifier, Modifier> {
    override fun invoke(modifier: Modifier): Modifier {
        // The Int argument is a percentage, so a 40dp-high item gets 3.2dp corners.
        val shape = RoundedCornerShape(8)
        return f_2.a(2, modifier, k2_2(color), shape)
    }
}
