package renewals

/** The renewal repository under the name the renewal use cases and data layer import. */
typealias RenewalRepository = renewaldata.RenewalRepository
