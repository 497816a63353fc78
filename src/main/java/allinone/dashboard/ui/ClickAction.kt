/*
 * Runs the stored callback: action 0 does nothing when the callback is null, and any other action
 * throws on null.
 */
package allinone.dashboard.ui

class ClickAction(
    private val action: Int,
    private val onClick: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> onClick?.invoke()
            else -> onClick!!.invoke()
        }
    }
}
