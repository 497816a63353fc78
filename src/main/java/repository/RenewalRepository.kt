package repository

/** The renewal repository under the name the contract renewal use cases import. */
typealias RenewalRepository = renewaldata.RenewalRepository
