/*
 * Builds a VoipPackage from one VoIP package response plus a caller-supplied id, title and status,
 * and looks up the logo by id in the image map.
 */
package nl.fennotec.app.data.product.allinone

import compose.ComposableAction3
import nl.fennotec.app.domain.generic.MoneyConverter
import nl.fennotec.app.domain.product.allinone.model.PackageStatus
import nl.fennotec.app.domain.product.allinone.model.voip.VoipPackage
import app.voip.VoipPackageResponse

class VoipPackageMapper(
    val response: VoipPackageResponse,
    val images: Map<String, String>
) : ComposableAction3<String, String, PackageStatus, VoipPackage> {
    override fun invoke(
        id: String,
        title: String,
        status: PackageStatus
    ) = VoipPackage(
        id = id,
        title = title,
        type = response.type,
        pricePerMonthCents = MoneyConverter.roundToMinorUnits(response.monthlyPrice.toBigDecimal()),
        description = response.description?.let { androidx.compose.foundation.a_2.m(it) },
        status = status,
        logoUrl = images[id]
    )
}
