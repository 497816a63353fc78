package renewalui

/** A renewal list section under the name the tariffs view model imports. */
typealias RenewalSection = renewal.RenewalSection
