/*
 * Lists the support rows grouped by product and marks which ones leave the app. The constant order
 * is a contract with the landing screen's tables: inserting or moving a constant shifts the label
 * and icon of every later row.
 */
package nl.fennotec.app.presentation.support.landing.model

/**
 * A row of the support landing's product cards. The order is the one the landing screen's label
 * and icon tables read by ordinal (energy, All-in-1, then mobile rows).
 */
enum class SupportLandingItem {
    EnergyChangeMonthlyAmount,
    EnergyViewContract,
    EnergyViewInvoices,
    EnergyReportMove,
    EnergyChangePaymentDetails,
    EnergyChangeInformation,
    EnergyChangeStartDate,
    /**
     * The Ai1 rows sit between the energy and mobile rows, in the order the tables expect.
     */
    Ai1ViewContracts,
    Ai1ViewInvoices,
    Ai1Support,
    Ai1SetupSupport,
    Ai1ReportMove,
    Ai1ChangePaymentDetails,
    Ai1ChangeInformation,
    MobileViewInvoices,
    MobileRequestSim,
    MobileBuyExtraCredit,
    MobileReportMove,
    MobileChangePaymentDetails,
    MobileChangeInformation,
    /**
     * A constant added here needs entries at the matching position in the tables, and in the
     * external set if its page is on the portal.
     */
    MobileActivateSim,
    ;

    /** Rows whose page is the web portal (the view model opens them through an autologin link). */
    fun opensExternally(): Boolean = this in setOf(
        EnergyReportMove,
        EnergyChangeStartDate,
        Ai1ReportMove,
        MobileRequestSim,
        MobileReportMove,
        MobileActivateSim,
    )
}
