package sections

/** One class with renewal.RenewalSection. */
typealias RenewalSection = renewal.RenewalSection
