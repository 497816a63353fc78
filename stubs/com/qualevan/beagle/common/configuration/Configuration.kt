// Stand-in for the Beagle debug-menu SDK (not served by any registry): only the members FennoTec
// calls. Behavior and Appearance hold the debug menu's optional settings.
package com.qualevan.beagle.common.configuration

data class Behavior(val logger: Any? = null)

data class Appearance(val themeResourceId: Int? = null)
