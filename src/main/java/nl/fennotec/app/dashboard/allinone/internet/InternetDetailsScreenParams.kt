package nl.fennotec.app.dashboard.allinone.internet

import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel.ActiveDashboardUIModel.InternetDetailsCard
import java.io.Serializable

/** What the internet details screen is opened with: the dashboard's internet [card]. */
class InternetDetailsScreenParams(val card: InternetDetailsCard) : Serializable
