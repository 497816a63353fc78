/*
 * Converts TV and VoIP subscription detail responses into domain models, turning money amounts
 * into minor units through MoneyConverter and taking logo URLs from an images map keyed by package
 * id. A package is kept only when its id, name or title, and status are present, and mapNotNull
 * drops incomplete packages. The subscription as a whole is still built. Both package mappers
 * share the companion's parseStatus, and the mapper keeps no state between calls.
 */
package nl.fennotec.app.data.product.allinone

import androidx.compose.foundation.a_2
import androidx.compose.foundation.lazy.f_2
import nl.fennotec.app.domain.generic.MoneyConverter
import nl.fennotec.app.domain.product.allinone.model.PackageStatus
import nl.fennotec.app.domain.product.allinone.model.tv.TvPackage
import nl.fennotec.app.domain.product.allinone.model.tv.TvReceiverInfo
import nl.fennotec.app.domain.product.allinone.model.tv.TvSubscriptionDetails
import nl.fennotec.app.domain.product.allinone.model.voip.VoipPackage
import app.tariff.gas.VoipSubscriptionDetails
import tv.subscription.TvPackagesResponse as TvPackageResponse
import tv.subscription.TvReceiverInfoResponse as ReceiverInfoResponse
import tv.subscription.TvSubscriptionDetailsResponse
import app.voip.VoipPackageResponse
import app.voip.VoipSubscriptionDetailsResponse

class PackageMapper {

    // Yields null unless both number and pin code are present.
    fun toTvSubscription(
        response: TvSubscriptionDetailsResponse,
        images: Map<String, String>,
    ) = f_2.v(response.number, response.pinCode) { number, pinCode ->
        TvSubscriptionDetails(
            number = number,
            pincode = pinCode,
            description = response.description,
            basicCostsCents = response.basicCosts?.let { MoneyConverter.toMinorUnits(it) },
            extraCostsCents = response.extraCosts?.let { MoneyConverter.toMinorUnits(it) },
            otherCostsCents = response.otherCosts?.let { MoneyConverter.toMinorUnits(it) },
            packages =
                response.packages
                    ?.mapNotNull { mapTvPackage(it, images) }
                    .orEmpty(),
            receiverInfo = mapReceiverInfo(response.receiverInfo),
        )
    }

    /**
     * Returns null when status, id or name is missing, so the caller's mapNotNull drops the
     * package. The logo URL is null when the images map has no entry for the package id.
     */
    private fun mapTvPackage(
        response: TvPackageResponse,
        images: Map<String, String>,
    ): TvPackage? {
        // This is null only when the response carries no status at all, because parseStatus maps
        // every string to some status.
        val status = response.status?.let { parseStatus(it) }

        val tvPackage =
            if (status != null && response.id != null && response.name != null) {
                // The checks above smart-cast id and name to non-null. Because of that, they can
                // be passed straight to the constructor.
                TvPackage(
                    id = response.id,
                    name = response.name,
                    category = response.categoryName?.let { a_2.m(it) },
                    monthlyPriceCents = MoneyConverter.toMinorUnits(response.monthlyPrice),
                    discounted = response.discounted,
                    status = status,
                    logoUrl = images[response.id],
                )
            } else {
                null
            }

        return tvPackage
    }

    // Yields null unless both bundle id and receiver price are present.
    private fun mapReceiverInfo(response: ReceiverInfoResponse) =
        f_2.v(response.id, response.receiverPrice) { bundleId, priceInCents ->
            TvReceiverInfo(
                currentAmount = response.currentAmount,
                minAmount = response.minAmount,
                maxAmount = response.maxAmount,
                receiverPriceCents = MoneyConverter.toMinorUnits(priceInCents),
                id = bundleId,
            )
        }

    /**
     * The VoIP details are built even when every field is missing, unlike the TV details. Absent
     * costs stay null, and mainPackage is null when the main package is incomplete.
     */
    fun toVoipSubscription(
        response: VoipSubscriptionDetailsResponse,
        images: Map<String, String>,
    ) = VoipSubscriptionDetails(
        basicCostsCents = response.basicCosts?.let { MoneyConverter.toMinorUnits(it) },
        bundleCostsCents = response.bundleCosts?.let { MoneyConverter.toMinorUnits(it) },
        otherCostsCents = response.otherCosts?.let { MoneyConverter.toMinorUnits(it) },
        mainPackage = mapVoipPackage(response.mainPackage, images),
        packages =
            response.packages.mapNotNull {
                mapVoipPackage(it, images)
            },
    )

    private fun mapVoipPackage(
        response: VoipPackageResponse,
        images: Map<String, String>,
    ): VoipPackage? {
        // As with TV packages, this is null only when the status string itself is absent.
        val status = response.status?.let { parseStatus(it) }

        val voipPackage =
            if (status != null && response.id != null && response.title != null) {
                // The id, title and status values come from the null checks above. They are passed
                // explicitly so the call receives them as non-null values.
                VoipPackageMapper(response, images)(response.id, response.title, status)
            } else {
                null
            }

        return voipPackage
    }

    /**
     * Matching ignores case, so "ON" and "On" both give On. Both "scheduledToStop" and "scheduled"
     * give ScheduledToStop. For example, "Paused" gives Off.
     */
    companion object {
        // Unknown statuses fall back to Off.
        fun parseStatus(status: String): PackageStatus =
            when (status.lowercase()) {
                "on" -> PackageStatus.On
                "off" -> PackageStatus.Off
                "processing" -> PackageStatus.Processing
                "scheduledtostop", "scheduled" -> PackageStatus.ScheduledToStop
                else -> PackageStatus.Off
            }
    }
}
