package nl.fennotec.app.dashboard.navigation

import android.content.Context
import androidx.fragment.app.FragmentManager

/**
 * Navigation handle of the dashboard screen: the context it starts screens from and the child
 * fragment manager that keeps dashboard navigation inside the dashboard fragment.
 */
class DashboardNavigator(
    val context: Context,
    val fragmentManager: FragmentManager,
)
