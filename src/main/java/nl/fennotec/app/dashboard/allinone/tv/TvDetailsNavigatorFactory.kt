package nl.fennotec.app.dashboard.allinone.tv

import android.content.Intent
import app.main.ComposeActivity
import nl.fennotec.app.dashboard.energy.melrero.MelreRoActivity
import nl.fennotec.app.debug.DebugActivity

/**
 * Zero-argument callback selected by [type]: creates the TV details navigator,
 * or opens the price cap screen from the debug screen.
 */
class TvDetailsNavigatorFactory(
    private val host: ComposeActivity,
    private val type: Int
) : () -> Any {

    /**
     * The host must match type: 0 needs a TvDetailsActivity, anything else a DebugActivity, or the
     * cast throws.
     */
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                val activity = host as TvDetailsActivity
                TvDetailsContext(activity)
            }
            else -> {
                val activity = host as DebugActivity
                // Returns Unit after starting the screen; no navigator is created on this path.
                activity.startActivity(Intent(activity, MelreRoActivity::class.java))
            }
        }
    }
}
