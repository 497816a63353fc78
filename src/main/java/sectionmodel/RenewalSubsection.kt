package sectionmodel

/** One class with renewal.RenewalSubsection. */
typealias RenewalSubsection = renewal.RenewalSubsection
