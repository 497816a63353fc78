package nl.fennotec.app.domain.product.allinone.model.voip

import java.io.Serializable
import nl.fennotec.app.domain.product.allinone.model.PackageStatus

public data class VoipPackage(
    val id: String,
    val title: String,
    private val type: String?,
    val pricePerMonthCents: Long,
    val description: String?,
    val status: PackageStatus,
    val logoUrl: String?,
) : Serializable {
    /**
     * ComingSoon counts as available alongside Active, so only Inactive and Restricted packages
     * are hidden; the exhaustive when forces a choice for any new status.
     */
    val isAvailable: Boolean
        get() = when (status) {
            PackageStatus.Active -> true
            PackageStatus.Inactive -> false
            PackageStatus.Restricted -> false
            PackageStatus.ComingSoon -> true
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
