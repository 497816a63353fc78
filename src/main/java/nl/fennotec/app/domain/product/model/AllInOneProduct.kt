/*
 * Models an All-in-1 service account with its status, pending flag and links to other services.
 * The support landing's State is derived from status and isPending.
 */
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

    /** The support landing's state: an active service that is still pending is being set up. */
    val state: State
        get() = when (status) {
            // Active splits on isPending: a pending account gives IN_SETUP, any other gives
            // ACTIVE.
            Status.Active -> if (isPending) State.IN_SETUP else State.ACTIVE
            // NotActivated gives NOT_STARTED whatever isPending is.
            Status.NotActivated -> State.NOT_STARTED
            // Closed and Cancelled both give CLOSED, so the landing cannot tell them apart.
            Status.Closed, Status.Cancelled -> State.CLOSED
        }

    enum class State { IN_SETUP, ACTIVE, NOT_STARTED, CLOSED }

    // In the order the dashboard reads the statuses in (ObserveAllInOneDashboard).
    enum class Status {
        /**
         * Reordering these constants changes their ordinals and the order the dashboard reads them
         * in.
         */
        Active,
        NotActivated,
        Closed,
        Cancelled,
    }
}
