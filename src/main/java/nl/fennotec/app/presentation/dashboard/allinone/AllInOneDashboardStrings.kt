/*
 * Declares the All-in-1 dashboard texts as read-only properties; the invoice list's cost breakdown
 * reads its cost labels through getters that return these same properties.
 */
package nl.fennotec.app.presentation.dashboard.allinone

/**
 * The texts of the All-in-1 dashboard's cards: the labels of the cost overview's rows and the TV
 * card's recording state.
 */
interface AllInOneDashboardStrings {
    val costsTotal: String
    val costsInternet: String
    val costsInternetExtra: String
    val costsTv: String
    val tvExtra: String
    val tvOther: String
    val costsVoip: String
    val voipBundles: String
    val voipExtra: String
    val tvRecordingOn: String
    val tvRecordingOff: String
}
