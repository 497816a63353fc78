package dashboard

/** The dates (and internet speeds) of an All-in-1 product that is not active. */
typealias InactiveDashboardDetails = InactiveAllInOneDashboardDetails
