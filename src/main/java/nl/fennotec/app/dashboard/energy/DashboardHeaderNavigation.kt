package nl.fennotec.app.dashboard.energy

import app.navigation2.DashboardHeaderNavigator
import nl.fennotec.app.presentation.dashboard.header.HeaderAction

/** The header navigator's handling of a header action, as the energy dashboard's screen calls it. */
internal fun DashboardHeaderNavigator.navigate(action: HeaderAction) = handleHeaderAction(action)
