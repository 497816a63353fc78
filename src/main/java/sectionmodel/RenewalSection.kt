package sectionmodel

/** One class with renewal.RenewalSection. */
typealias RenewalSection = renewal.RenewalSection
