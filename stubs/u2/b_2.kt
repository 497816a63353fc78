// Stand-in for navigation-ui's destination listener for bottom navigation (obfuscated `u2.b_2`;
// navigation-ui is on the classpath): checks the item of the current destination, as NavigationUI
// does, and removes itself once the view is gone.
package u2

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference

class b_2(
    private val viewReference: WeakReference<NavigationBarView>,
    private val navController: NavController,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val view = viewReference.get()
        if (view == null) {
            navController.removeOnDestinationChangedListener(this)
            return
        }
        val menu = view.menu
        for (index in 0 until menu.size()) {
            val item = menu.getItem(index)
            if (destination.hierarchy.any { it.id == item.itemId }) item.isChecked = true
        }
    }
}
