/*
 * Binds an Instagram URL to a click callback, so invoking it runs the callback with that URL.
 */
package nl.fennotec.app.dashboard.energy.free.composable

class InstagramClickLambda(
    val instagramUrl: String,
    val onInstagramClicked: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onInstagramClicked.invoke(instagramUrl)
    }
}
