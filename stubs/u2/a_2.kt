// Stand-in for navigation-ui's bottom-navigation item listener (obfuscated `u2.a_2`; navigation-ui is
// on the classpath): a selected item navigates to its destination, as NavigationUI does.
package u2

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView

class a_2(private val navController: NavController) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean =
        NavigationUI.onNavDestinationSelected(item, navController)
}
