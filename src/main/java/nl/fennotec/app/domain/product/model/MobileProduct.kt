/*
 * Models a mobile subscription and derives the support landing's status from its subscription
 * status.
 */
package nl.fennotec.app.domain.product.model

import nl.fennotec.app.domain.contactperson.model.Address
import nl.fennotec.app.domain.contactperson.model.ProductRole

/**
 * A mobile subscription; its identifier's productId is the subscription id.
 */
data class MobileProduct(
    override val identifier: ProductIdentifier,
    override val address: Address,
    val msisdnDisplayString: String,
    override val productRole: ProductRole,
    val subscriptionStatus: SubscriptionStatus,
) : Product {
    /** The subscription's phone number as the customer sees it. */
    val phoneNumber: String
        get() = msisdnDisplayString

    /** The support landing's status: a created subscription waits for its SIM card to be activated. */
    val status: Status get() = if (subscriptionStatus == SubscriptionStatus.Created) Status.SIM_REQUESTED else Status.ACTIVE

    /**
     * Only Created gives SIM_REQUESTED; Active gives ACTIVE.
     */
    enum class Status { ACTIVE, SIM_REQUESTED }

    /**
     * Only Active counts as in service for Product.isActive.
     */
    enum class SubscriptionStatus {
        Active,
        Created,
    }
}
