/*
 * Draws one tab label whose text is content applied to item. When index equals selectedIndex it
 * uses OnyxAltText in primary_green; otherwise it uses BodyTextAlt in onyx. Both are padded by
 * Dimensions values.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.l_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compose.Dimensions
import m0.b_2
import nl.fennotec.app.R

class TabItemContent(
    val index: Int,
    val selectedIndex: Int,
    val content: (Any?, Composer?, Int) -> String,
    val item: Any?,
    val changedFlags: Int
) : (l_2, Composer, Int) -> Unit {
    override fun invoke(p1: l_2, p2: Composer, p3: Int) {
        // The content is drawn when p3 masked with 81 differs from 16 or when p2.t() is false;
        // otherwise p2.w() is called. For example, p3 = 17 masks to 17, so the label is drawn,
        // while p3 = 16 masks to 16 and leaves the choice to p2.t().
        if ((p3 and 81) != 16 || !p2.t()) {
            val padding = PaddingKt.g(
                Modifier,
                Dimensions.paddingHorizontal,
                Dimensions.paddingVertical
            )
            if (index == selectedIndex){
                p2.J(1622669714)
                OnyxAltText(
                    text = content.invoke(item, p2, ((changedFlags shr 3) and 8)),
                    padding = padding,
                    color = b_2.a(R.color.primary_green, p2),
                    style = 0,
                    composer = p2,
                    changedFlags = 0,
                    defaultFlags = 120,
                )
            }
            else {
                p2.J(1622997663)
                BodyTextAlt(
                    text = content.invoke(item, p2, ((changedFlags shr 3) and 8)),
                    padding = padding,
                    color = b_2.a(R.color.onyx, p2),
                    composer = p2,
                    changedFlags = 0,
                    defaultFlags = 248,
                )
            }
            // This runs after either branch, so each p2.J call above is followed by exactly one
            // p2.B call.
            p2.B()
        }
        else {
            p2.w()
        }
    }
}
