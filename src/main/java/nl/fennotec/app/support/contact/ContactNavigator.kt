/*
 * Holds a Context and a NavController but declares no members that use them.
 */
package nl.fennotec.app.support.contact

import android.content.Context
import androidx.navigation.NavController

class ContactNavigator(
    private val context: Context,
    private val navController: NavController
) {

}
