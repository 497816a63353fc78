/*
 * Declares the HTTP endpoints for all-in-one service accounts: product picking, IBAN changes,
 * invoices, contracts, payment details, renewal offers, TV and VoIP packages, and dashboards.
 * Retrofit builds the implementation from the annotations. Every method is a suspend function, so
 * callers must run it inside a coroutine. Every path is relative and is resolved against the base
 * URL of the Retrofit instance that creates the interface.
 */
package api

import allinone.response.ContractListResponse
import allinone.response.DetailsResponse
import allinone.response.InvoicesResponse
import allinone.response.RenewalOffersResponse
import app.dashboard4.AllInOneInactiveDashboardResponse
import app.voip.VoipDetailsResponse
import energy.renewal.PdfResponse
import energy.renewal.RenewalOfferAvailabilityResponse
import network.ActionResponse
import payment2.AllInOnePaymentDetailsResponse
import picker.AllInOneResponse
import request.AllInOneIbanRequest
import request.AllInOneRequest
import request.PackageRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import tv.subscription.TvDetailsResponse

interface AllInOneApi {
    /**
     * The request object is written as the body by whichever converter the Retrofit instance has.
     */
    @POST("allinone/v1/serviceAccount/productPicker")
    suspend fun pickProduct(@Body request: AllInOneRequest): AllInOneResponse

    @POST("allinone/v1/serviceAccount/iban")
    suspend fun updateIban(@Body request: AllInOneIbanRequest): ActionResponse

    /**
     * Both path values are URL-encoded into their own segments, so a value containing a slash
     * stays inside one segment instead of adding a path level.
     */
    @GET("allinone/v1/serviceAccount/{productId}/{customerId}/invoice")
    suspend fun getInvoices(
        @Path("productId") productId: String,
        @Path("customerId") customerId: String,
    ): InvoicesResponse

    /**
     * A single invoice comes back as a PdfResponse, the same type that getContract returns, while
     * the invoice list above uses InvoicesResponse.
     */
    @GET("allinone/v1/serviceAccount/{serviceAccountId}/invoice/{invoiceId}")
    suspend fun getInvoice(
        @Path("serviceAccountId") serviceAccountId: String,
        @Path("invoiceId") invoiceId: String,
    ): PdfResponse

    @GET("allinone/v1/serviceAccount/{serviceAccountId}/{customerAccountId}/contract")
    suspend fun getContracts(
        @Path("serviceAccountId") serviceAccountId: String,
        @Path("customerAccountId") customerAccountId: String,
    ): ContractListResponse

    @GET("allinone/v1/serviceAccount/{serviceAccountId}/contract/{contractId}")
    suspend fun getContract(
        @Path("serviceAccountId") serviceAccountId: String,
        @Path("contractId") contractId: String,
    ): PdfResponse

    @GET("allinone/v1/serviceAccount/{serviceAccountId}/{customerAccountId}/paymentDetails")
    suspend fun getPaymentDetails(
        @Path("serviceAccountId") serviceAccountId: String,
        @Path("customerAccountId") customerAccountId: String,
    ): AllInOnePaymentDetailsResponse

    @GET("allinone/v1/serviceAccount/{serviceAccountId}/offer")
    suspend fun getOffer(
        @Path("serviceAccountId") serviceAccountId: String,
    ): RenewalOffersResponse

    /**
     * This uses a path separate from getOffer and returns only an availability response, with no
     * offer list.
     */
    @GET("allinone/v1/serviceAccount/{serviceAccountId}/offer-availability")
    suspend fun getOfferAvailability(
        @Path("serviceAccountId") serviceAccountId: String,
    ): RenewalOfferAvailabilityResponse

    @GET("allinone/v1/tvSubscription/{productId}/{customerId}")
    suspend fun getTvSubscription(
        @Path("productId") productId: String,
        @Path("customerId") customerId: String,
    ): TvDetailsResponse

    @HTTP(method = "DELETE", path = "allinone/v1/tvSubscription/package", hasBody = true)
    suspend fun deleteTvSubscriptionPackage(@Body request: PackageRequest): ActionResponse

    /**
     * This uses the same path as the deletion above; only the HTTP method tells the server to add
     * the package rather than remove it.
     */
    @POST("allinone/v1/tvSubscription/package")
    suspend fun createTvSubscriptionPackage(@Body request: PackageRequest): ActionResponse

    /**
     * Receivers follow the same add and remove pattern as packages and reuse PackageRequest as the
     * body.
     */
    @HTTP(method = "DELETE", path = "allinone/v1/tvSubscription/receiver", hasBody = true)
    suspend fun deleteTvSubscriptionReceiver(@Body request: PackageRequest): ActionResponse

    @POST("allinone/v1/tvSubscription/receiver")
    suspend fun createTvSubscriptionReceiver(@Body request: PackageRequest): ActionResponse

    @GET("allinone/v1/voip/{productId}/{customerId}")
    suspend fun getVoipProduct(
        @Path("productId") productId: String,
        @Path("customerId") customerId: String,
    ): VoipDetailsResponse

    /**
     * VoIP packages repeat the TV pattern: a DELETE with a body to remove, and a POST on the same
     * path to add.
     */
    @HTTP(method = "DELETE", path = "allinone/v1/voip/package", hasBody = true)
    suspend fun deleteVoipPackage(@Body request: PackageRequest): ActionResponse

    @POST("allinone/v1/voip/package")
    suspend fun createVoipPackage(@Body request: PackageRequest): ActionResponse

    /**
     * The active dashboard is keyed by productId and customerProductNumber, while the inactive one
     * below uses the service and customer account IDs.
     */
    @GET("allinone/v1/dashboard/{productId}/{customerProductNumber}")
    suspend fun getDashboard(@Path("productId") productId: String, @Path("customerProductNumber") customerProductNumber: String): DetailsResponse

    @GET("allinone/v1/dashboard/inactive/{serviceAccountId}/{customerAccountId}")
    suspend fun getInactiveDashboard(
        @Path("serviceAccountId") serviceAccountId: String,
        @Path("customerAccountId") customerAccountId: String,
    ): AllInOneInactiveDashboardResponse

    @PATCH("allinone/v1/renewal/offer")
    suspend fun createRenewalOffer(
        @Query("propositionId") propositionId: String,
        @Query("externalReference") externalReference: String,
        @Query("isCustomOffer") isCustomOffer: Boolean,
        @Query("serviceAccountId") serviceAccountId: String,
    ): ActionResponse
}
