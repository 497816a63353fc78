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
            // Statuses of the package service (see PackageStatus): a package can be switched while
            // it is on or off, not while a change is processed or its removal is scheduled.
            else -> status == PackageStatus.On || status == PackageStatus.Off
        }

    /**
     * The customer has this package: it is on, or still on until its scheduled stop.
     */
    val isActive: Boolean
        get() = status == PackageStatus.On || status == PackageStatus.ScheduledToStop
}
