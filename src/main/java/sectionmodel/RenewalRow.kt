package sectionmodel

/** One class with renewal.RenewalRow. */
typealias RenewalRow = renewal.RenewalRow
