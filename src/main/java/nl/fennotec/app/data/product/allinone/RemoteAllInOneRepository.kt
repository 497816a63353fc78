/*
 * Serves the all-in-one product's dashboard, TV and VoIP data through the ContractCache interface,
 * and forwards package and receiver changes to AllInOneApi. Each of the three read methods first
 * asks ProductCache for an entry keyed by the product identifier. When that yields null, it calls
 * a private fetch method that queries the API, loads images from AllInOneImagesRepository, maps
 * the response with PackageMapper and stores the result back in the cache. The write methods only
 * wrap product and key in a request and call the API, and none of them updates or clears the
 * cached entries.
 */
package nl.fennotec.app.data.product.allinone

import api.AllInOneApi
import app.product.cache.ProductCache
import dashboard.InactiveDashboardDetails
import app.internet.InternetDetails
import nl.fennotec.app.domain.generic.MoneyConverter
import nl.fennotec.app.domain.product.allinone.model.inactivedashboard.InternetSpeedDetails
import nl.fennotec.app.domain.product.allinone.model.tv.TvSubscriptionDetails
import app.dashboard.AllInOneDashboardDetails
import app.dashboard.OneTimeBundle
import app.domain.feedback.Product
import energy.storage.ContractCache
import request.PackageRequest as ProductRequest
import app.tariff.gas.VoipSubscriptionDetails

/**
 * Repository for the all-in-one product's dashboard, TV and VoIP details.
 */
class RemoteAllInOneRepository(
    val api: AllInOneApi,
    val cache: ProductCache,
    val mapper: PackageMapper,
    val imagesRepository: AllInOneImagesRepository
) : ContractCache {

    /**
     * Returns the cached dashboard details. If there is no entry, or getValueIfValid yields null
     * for the given allowExpired flag, it fetches fresh details, and the fetch also stores them.
     */
    override suspend fun getCachedState(
        product: Product,
        allowExpired: Boolean
    ) = cache.getDashboardDetails(product.identifier)
        ?.getValueIfValid(allowExpired)
        ?: fetchAndStoreAllInOneDetails(product)

    /**
     * Uses the same cache-then-fetch pattern for TV details. The fetch can return null, and a null
     * result is never cached, so the next call queries the API again.
     */
    override suspend fun getCachedStateBlocking(
        product: Product,
        allowExpired: Boolean
    ) = cache.getTvDetails(product.identifier)
        ?.getValueIfValid(allowExpired)
        ?: fetchAndStoreTvDetails(product)

    override suspend fun saveContract(product: Product, key: String) {
        // Creates a TV subscription receiver for the product and key. Cached TV details are not
        // refreshed by this call.
        api.createTvSubscriptionReceiver(ProductRequest(product, key))
    }

    override fun clear() {
        // After this, every read whose entry is no longer held falls through to the API.
        cache.clear()
    }

    override suspend fun deleteContract(product: Product, key: String) {
        api.deleteVoipPackage(ProductRequest(product, key))
    }

    override suspend fun updateContract(product: Product, key: String) {
        api.deleteTvSubscriptionReceiver(ProductRequest(product, key))
    }

    override suspend fun getCachedOffers(product: Product): InactiveDashboardDetails {
        // This lookup skips the cache, so every call queries the API. It throws
        // NullPointerException when the product has no customer product number.
        val response = api.getInactiveDashboard(product.identifier.productId, product.identifier.customerProductNumber!!)
        return InactiveDashboardDetails(
            expectedStart = response.expectedStartOn,
            expectedEnd = response.expectedEndOn,
            internet = InternetSpeedDetails(
                internetType = response.dslInformation?.internetType
                    ?.lowercase()
                    ?.let {
                        // Matching is case-insensitive because of the lowercase call, so "FIBER"
                        // maps to Fiber. Any other value, or missing DSL information, leaves the
                        // type null.
                        when (it) {
                            "copper" -> InternetSpeedDetails.Type.Copper
                            "fiber" -> InternetSpeedDetails.Type.Fiber
                            else -> null
                        }
                    },
                maximalDownloadSpeed = response.dslInformation?.maximalDownloadSpeed,
                maximalUploadSpeed = response.dslInformation?.maximalUploadSpeed
            )
        )
    }

    /**
     * Uses the cache-then-fetch pattern for VoIP details, in the same way as the dashboard lookup.
     */
    override suspend fun getCachedPayments(
        product: Product,
        allowExpired: Boolean
    ) = cache.getVoipDetails(product.identifier)
        ?.getValueIfValid(allowExpired)
        ?: fetchAndStoreVoipDetails(product)

    override suspend fun findContractByKey(product: Product, key: String) {
        api.createVoipPackage(ProductRequest(product, key))
    }

    override suspend fun findOfferByKey(product: Product, key: String) {
        api.deleteTvSubscriptionPackage(ProductRequest(product, key))
    }

    override suspend fun findPdfByKey(product: Product, key: String) {
        api.createTvSubscriptionPackage(ProductRequest(product, key))
    }

    /**
     * Fetches the all-in-one dashboard details from the API and maps the response to the
     * info-model.
     */
    private suspend fun fetchAndStoreAllInOneDetails(product: Product): AllInOneDashboardDetails {
        // The !! throws before any API call when the customer product number is missing, and
        // nothing is cached in that case.
        val response = api.getDashboard(
            productId = product.identifier.productId,
            customerProductNumber = product.identifier.customerProductNumber!!
        )

        // Both image sets are loaded up front because the two mapper calls below take them as
        // input.
        val tvImages = imagesRepository.getTvImages()
        val voipImages = imagesRepository.getVoipImages()

        // Prices become cents through MoneyConverter.toMinorUnits. A null bundle list becomes an
        // empty list, so the result always carries a list.
        val internet = response.internetSubscriptionResponse.let {
            InternetDetails(
                maxDownloadSpeed = it.maxDownloadSpeed,
                maxUploadSpeed = it.maxUploadSpeed,
                internetType = it.internetType,
                costsCents = MoneyConverter.toMinorUnits(it.price),
                oneTimeBundles = it.oneTimeBundles?.map { bundle ->
                    OneTimeBundle(
                        priceCents = MoneyConverter.toMinorUnits(bundle.price),
                        name = bundle.bundleName
                    )
                } ?: emptyList()
            )
        }
        val tv = mapper.toTvSubscription(response = response.tvDetailsResponse, images = tvImages)
        val voip =
            mapper.toVoipSubscription(response = response.voipDetailsResponse, images = voipImages)

        // The assembled details are stored under the product identifier before they are returned,
        // so the next getCachedState call can serve them from the cache.
        return AllInOneDashboardDetails(
            internet = internet,
            tv = tv,
            voip = voip
        )
            .also { cache.setDashboardDetails(product.identifier, it) }
    }

    /**
     * Fetches the TV subscription details from the API and maps the response to the info-model.
     */
    private suspend fun fetchAndStoreTvDetails(
        product: Product
    ): TvSubscriptionDetails? {
        val response = api.getTvSubscription(
            productId = product.identifier.productId,
            customerId = product.identifier.customerProductNumber!!
        )

        val images = imagesRepository.getTvImages()

        // The ?.also stores only a non-null mapping, so a null result leaves the cache untouched.
        return mapper.toTvSubscription(
            response = response.response,
            images = images
        )
            ?.also { cache.setTvDetails(product.identifier, it) }
    }

    /**
     * Fetches the VoIP subscription details from the API and maps the response to the info-model.
     */
    private suspend fun fetchAndStoreVoipDetails(product: Product): VoipSubscriptionDetails {
        val response = api.getVoipProduct(
            productId = product.identifier.productId,
            customerId = product.identifier.customerProductNumber!!
        )

        val images = imagesRepository.getVoipImages()

        // Unlike the TV fetch, this mapped result is always stored, because toVoipSubscription is
        // used here as returning a non-null value.
        return mapper.toVoipSubscription(
            response = response.response,
            images = images
        )
            .also { cache.setVoipDetails(product.identifier, it) }
    }
}
