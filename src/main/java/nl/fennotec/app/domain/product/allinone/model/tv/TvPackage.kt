package nl.fennotec.app.domain.product.allinone.model.tv

import java.io.Serializable
import nl.fennotec.app.domain.product.allinone.model.PackageStatus

data class TvPackage(
    val id: String,
    val name: String,
    val category: String?,
    val monthlyPriceCents: Long,
    val discounted: Boolean,
    val status: PackageStatus,
    val logoUrl: String?,
) : Serializable {
    /**
     * Only AVAILABLE and UNCONFIRMED count as available; the when has no else, so a new status
     * value must be placed here.
     */
    val isAvailable: Boolean
        get() = when (status) {
            PackageStatus.AVAILABLE, PackageStatus.UNCONFIRMED -> true
            PackageStatus.ALREADY_IN_BOUQUET, PackageStatus.NOT_AVAILABLE -> false
            // Statuses of the package service (see PackageStatus): the details screens show a
            // package as switched on while the customer has it (on, or on until its scheduled stop).
            else -> isActive
        }

    /**
     * The customer has this package: it is on, or still on until its scheduled stop.
     */
    val isActive: Boolean
        get() = status == PackageStatus.On || status == PackageStatus.ScheduledToStop
}
