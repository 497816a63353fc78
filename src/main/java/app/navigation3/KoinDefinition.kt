/*
 * Registers a single shared NavigationManager in a Koin module for injection.
 */
package app.navigation3

import app.navigation.NavigationManager
import org.koin.dsl.module

val NavigationModule = module {
	single { NavigationManager() }
}
