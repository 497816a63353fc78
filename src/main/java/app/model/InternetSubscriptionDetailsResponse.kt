/*
 * Holds an internet subscription's download and upload speeds, an optional type, optional one-time
 * bundles and a price, each bound to the key named in its annotation.
 */
package app.model

import allinone.response.OneTimeBundleResponse

data class InternetSubscriptionDetailsResponse(
    @ff.b_2("maximalDownloadSpeed") val maxDownloadSpeed: Int,
    @ff.b_2("maximalUploadSpeed") val maxUploadSpeed: Int,
    @ff.b_2("internetType") val internetType: String?,
    @ff.b_2("oneTimeBundles") val oneTimeBundles: List<OneTimeBundleResponse>?,
    @ff.b_2("price") val price: Double,
)
