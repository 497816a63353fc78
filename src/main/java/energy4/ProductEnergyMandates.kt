/*
 * Combines a product list with optional ExperimentFlags for energy mandates and the dashboard
 * type.
 */
package energy4

import app.domain.feedback.ProductList

import nl.fennotec.app.domain.product.energy.free.model.TelnoRaDashboardType

data class ProductEnergyMandates(
    val productList: ProductList,
    val energyMandates: ExperimentFlags?,
    val telnoRaDashboardType: TelnoRaDashboardType,
)
