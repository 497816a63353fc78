package nl.fennotec.app.support.landing

import android.content.Context
import androidx.navigation.NavController

/**
 * Holds the context and navigator together so landing callbacks can navigate without capturing
 * them separately.
 */
class LandingNavigation(
    val context: Context,
    val navigator: NavController
)
