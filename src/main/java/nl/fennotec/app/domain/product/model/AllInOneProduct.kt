package nl.fennotec.app.domain.product.model

import nl.fennotec.app.domain.contactperson.model.Address
import nl.fennotec.app.domain.contactperson.model.ProductRole
import org.joda.time.DateTime

/**
 * An All-in-1 (TV, internet, phone) service account.
 */
data class AllInOneProduct(
    override val identifier: ProductIdentifier,
    override val address: Address,
    val startDate: DateTime?,
    override val productRole: ProductRole,
    val status: Status,
    val isNew: Boolean,
    val isPending: Boolean,
    /** The account also has a mobile subscription, shown as an extra icon in the product picker. */
    val hasMobileService: Boolean,
    /** The account also has an energy contract, shown as an extra icon in the product picker. */
    val hasEnergyService: Boolean,
) : Product {

    // In the order the dashboard reads the statuses in (ObserveAllInOneDashboard).
    enum class Status {
        Active,
        NotActivated,
        Closed,
        Cancelled,
    }
}
