/*
 * Replays a stored composable call. Kind 0 draws a MoreItemRow and any other kind draws a
 * ProductsScreen, both with the stored click handler and with bit 1 set on the stored changed
 * value.
 */
package nl.fennotec.app.more

import androidx.compose.runtime.Composer
import nl.fennotec.app.support.faq.ProductsScreen

class MoreItemLambda(
    private val data: Any,
    private val onClick: (Any?) -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) {
        when (kind) {
            // data is cast according to kind, so data that does not match kind throws
            // ClassCastException.
            0 -> MoreItemRow(data as MoreItem, onClick, composer, androidx.compose.foundation.a_2.o(changed or 1))
            else -> ProductsScreen(
                data as androidx.compose.foundation.layout.l_2,
                onClick,
                composer,
                androidx.compose.foundation.a_2.o(changed or 1)
            )
        }
    }
}
