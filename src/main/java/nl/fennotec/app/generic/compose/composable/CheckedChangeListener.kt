/*
 * Wraps a checked-change callback so that a read-only control drops every change instead of
 * forwarding it.
 */
package nl.fennotec.app.generic.compose.composable

class CheckedChangeListener(
    @JvmField val onCheckedChangedListener: (Boolean) -> Unit,
    @JvmField val readOnly: Boolean
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        if (!readOnly) {
            onCheckedChangedListener.invoke(isChecked)
        }
    }
}
