/*
 * Maps each dashboard variant to the content store page id its news comes from; every product type
 * has a regular constant and a Pending constant.
 */
package nl.fennotec.app.domain.news.model

/**
 * The news shown on a product dashboard; [location] is the id of the content store's news page
 * that holds it. A product that is not active yet has a page of its own.
 */
enum class DashboardNewsType(val location: String) {
    /**
     * Energy has one pair per contract type: fixed, variable and dynamic.
     */
    EnergyFixed("dashboard_energy_fixed"),
    EnergyFixedPending("dashboard_energy_fixed_pending"),
    EnergyVariable("dashboard_energy_variable"),
    EnergyVariablePending("dashboard_energy_variable_pending"),
    EnergyDynamic("dashboard_energy_dynamic"),
    EnergyDynamicPending("dashboard_energy_dynamic_pending"),
    /**
     * Green energy has its own pair, kept apart from the energy contract types.
     */
    GreenEnergy("dashboard_green_energy"),
    GreenEnergyPending("dashboard_green_energy_pending"),
    Mobile("dashboard_mobile"),
    MobilePending("dashboard_mobile_pending"),
    AllInOne("dashboard_all_in_one"),
    AllInOnePending("dashboard_all_in_one_pending"),
}
