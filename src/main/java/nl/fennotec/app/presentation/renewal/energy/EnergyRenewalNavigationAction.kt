package nl.fennotec.app.presentation.renewal.energy

/** The energy renewal screen's navigation events under the name the activity imports. */
typealias EnergyRenewalNavigationAction = EnergyRenewalOfferAction
