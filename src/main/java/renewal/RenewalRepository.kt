package renewal

/** The renewal repository: the app's [renewaldata.RenewalRepository]. */
typealias RenewalRepository = renewaldata.RenewalRepository
