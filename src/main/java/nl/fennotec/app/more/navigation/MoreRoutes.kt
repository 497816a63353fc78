/*
 * Declares the More graph's argument-free routes as serializable objects; the navigation library
 * builds each route from the serial name, so changing a @SerialName changes the route while
 * renaming the object does not.
 */
package nl.fennotec.app.more.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// The More graph's routes without arguments, as the Kotlin callers name them (objects). The Java
// files beside them (LandingRoute.java, SettingsRoute.java, ... with their serializer factories)
// are their compiled form; the serial names are theirs.

@Serializable
@SerialName("nl.fennotec.app.more.navigation.MoreGraph.Landing")
data object LandingRoute

/**
 * Registered through ContentList.
 */
@Serializable
@SerialName("nl.fennotec.app.more.navigation.MoreGraph.Settings")
data object SettingsRoute

@Serializable
@SerialName("nl.fennotec.app.more.navigation.MoreGraph.CustomerInformation")
data object CustomerInformationRoute

@Serializable
@SerialName("nl.fennotec.app.more.navigation.MoreGraph.EditPassword")
data object EditPasswordRoute

@Serializable
@SerialName("nl.fennotec.app.more.navigation.MoreGraph.ReportMove")
data object ReportMoveRoute
