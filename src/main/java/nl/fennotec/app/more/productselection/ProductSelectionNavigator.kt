/*
 * Holds the NavController that the product selection route navigates with.
 */
package nl.fennotec.app.more.productselection

import androidx.navigation.NavController

class ProductSelectionNavigator(
    val navigator: NavController,
)
