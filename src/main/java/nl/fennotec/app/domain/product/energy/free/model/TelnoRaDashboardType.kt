/*
 * Two dashboard choices, so a when over them needs both branches.
 */
package nl.fennotec.app.domain.product.energy.free.model

/**
 * The dashboard a free-energy ("TelnoRa") customer chose: the free-energy one, or the regular
 * energy dashboard.
 */
enum class TelnoRaDashboardType {
    Free,
    Regular,
}
