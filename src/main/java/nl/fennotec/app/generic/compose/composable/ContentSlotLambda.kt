/*
 * Wraps a content function as a slot that ignores its i0_2 argument and incoming flags, always
 * passing the stored value and zero flags.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.material.i0_2
import androidx.compose.runtime.Composer

// lambda class
class ContentSlotLambda(
    val value: Any?,
    val content: Function3<Any?, Composer, Int, Unit>,
) : Function3<i0_2, Composer, Int, Unit> {

    override fun invoke(it: i0_2, composer: Composer, flags: Int) {
        content(value, composer, 0)
    }
}
