/*
 * Click callback that runs primaryAction when it is non-null, otherwise fallbackAction.
 */
package nl.fennotec.app.generic.compose.composable

class FallbackClickAction(
    val primaryAction: (() -> Unit)?,
    val fallbackAction: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        (primaryAction ?: fallbackAction).invoke()
    }
}
