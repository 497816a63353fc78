/*
 * Retrofit interface for two cross-sell GET calls, each a suspend function that returns a parsed
 * response.
 */
package crosssell.api

import app.crosssell5.CrossSellOffersResponse
import app.crosssell5.CrossSellTotalDiscountResponse
import retrofit2.http.GET

interface CrossSellApi {
    @GET("home/v1/crossSell/discount")
    suspend fun fetchCrossSellDiscount(): CrossSellTotalDiscountResponse

    @GET("home/v1/crossSell/offer")
    suspend fun fetchCrossSellOffer(): CrossSellOffersResponse
}
