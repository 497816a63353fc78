/*
 * Binds an item, possibly null, to a selection callback so that a no-argument click handler can
 * report it.
 */
package nl.fennotec.app.generic.compose.composable

class ItemSelectAction(
    val item: Any?,
    onItemSelected: (Any?) -> Unit
) : () -> Unit {

    val onItemSelected: (Any?) -> Unit = onItemSelected
    override fun invoke() {
        onItemSelected.invoke(item)
    }
}
