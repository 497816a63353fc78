/*
 * Gives each MoreItem the value the More list uses as its content type.
 */
package nl.fennotec.app.more

import androidx.collection.l0_2

class MoreItemKeyFunction : (MoreItem) -> Any {
    override fun invoke(p1: MoreItem): Any = l0_2.e(p1)
}
