/*
 * Declares the energy service endpoints for Retrofit, which generates the implementation. Each
 * suspend call sends one HTTP request and returns the decoded response body, or nothing for the
 * Unit-returning writes. Most reads put a contract id in the path and take periods as query
 * strings, while the writes send a request object as the body. Paths have no leading slash, so
 * Retrofit resolves them under the base URL's path. A non-2xx response is thrown as an
 * HttpException from the suspend call.
 */
package app.energy2

import greenenergy.GreenEnergyForecast
import app.energy.EnergyUsageCostsDetailsResponse
import app.energy.EnergyUsageCostsOverviewResponse
import app.energy.EnergyUsageCostsPeriodsResponse
import app.energy.request.EnergyDailyReadingAllocationRequest
import app.energy.request.EnergyDailyReadingMandateRequest
import app.energy.request.EnergyEditIbanRequest
import app.energy.request.EnergyMonthlyAmountRequest
import app.energy.request.EnergyProductListRequest
import app.energy3.EnergyDailyReadingMandateResponse
import app.energy3.EnergyInvoicesListResponse
import app.energy3.EnergyRenewalOffersResponse
import app.energy3.EnergyUsageCostsResponse
import app.energy3.EnergyUsageResponse
import insights.TelnoRaInsightsResponse
import energy.EnergyPaymentDetailsResponse
import energy.comparison.EnergyHouseHoldComparisonResponse
import energy.contract.EnergyContractMetaResponse
import energy.contract2.EnergyContractInfoResponse
import energy.model.EnergyMonthlyAmountResponse
import energy.melrero.model.EnergyMelreRoResponse
import energy.renewal.EnergyRenewalOfferAvailabilityResponse
import energy.renewal.PdfResponse
import energy.usage.EnergyMonthlyUsageResponse
import energy.volume.EnergyMelreRoVolumeResponse
import energy2.EnergyProductPickerResponse
import hourlytariff.AvailableDaysHourlyTariffsResponse
import hourlytariff.DashboardHourlyTariffResponse
import hourlytariff.HourlyTariffDetailsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface EnergyApi {
    @GET("energy/v1/contract/{contractId}/dashboard/meta")
    suspend fun getDashboardMeta(@Path("contractId") contractId: String): EnergyContractMetaResponse

    /**
     * Period bounds go out as raw strings. Nothing here parses or checks their format, so the
     * caller must send what the server expects.
     */
    @GET("energy/v1/contract/{contractId}/usagecost-telnora")
    suspend fun getUsageCostTelnoRa(
        @Path("contractId") contractId: String,
        @Query("periodFrom") periodFrom: String,
        @Query("periodTo") periodTo: String
    ): TelnoRaInsightsResponse

    @POST("energy/v1/customer/iban")
    suspend fun updateIban(@Body energyEditIbanRequest: EnergyEditIbanRequest)

    /**
     * All three values travel in the query string of a PATCH with no body, and the Boolean is
     * written as true or false.
     */
    @PATCH("energy/v1/renewal/offer")
    suspend fun updateRenewalOffer(
        @Query("propositionId") propositionId: String,
        @Query("externalReference") externalReference: String,
        @Query("isCustomOffer") isCustomOffer: Boolean
    )

    @GET("energy/v1/contract/{contractId}/monthlyUsage")
    suspend fun getMonthlyUsage(@Path("contractId") contractId: String): EnergyMonthlyUsageResponse

    /**
     * AddDayBeforeDayAfter is capitalised and must be kept exactly as written, since query names
     * are case-sensitive.
     */
    @GET("energy/v1/contract/{contractId}/available-days-hourly-tariffs")
    suspend fun getAvailableDaysHourlyTariffs(
        @Path("contractId") contractId: String,
        @Query("AddDayBeforeDayAfter") addDayBeforeDayAfter: Boolean
    ): AvailableDaysHourlyTariffsResponse

    @GET("energy/v1/contract/{contractId}/melreRoVolume")
    suspend fun getMelreRoVolume(
        @Path("contractId") contractId: String,
        @Query("period") period: String
    ): EnergyMelreRoVolumeResponse

    /**
     * These query names are capitalised (PeriodDuration, PeriodFrom, PeriodTo), while
     * getUsageCostTelnoRa and getHourlyTariffDetails use periodFrom and periodTo; query names
     * are case-sensitive, so keep each one exactly as it is.
     */
    @GET("energy/v1/contract/{contractId}/usagecosts/details")
    suspend fun getUsageCostDetails(
        @Path("contractId") contractId: String,
        @Query("PeriodDuration") periodDuration: String,
        @Query("PeriodFrom") periodFrom: String,
        @Query("PeriodTo") periodTo: String
    ): EnergyUsageCostsDetailsResponse

    @GET("energy/v1/contract/{contractId}/paymentDetails")
    suspend fun getPaymentDetails(@Path("contractId") contractId: String): EnergyPaymentDetailsResponse

    /**
     * Both daily-reading writes return Unit, so success is known only by the call finishing
     * without an exception. The matching read is getDailyReadingMandate.
     */
    @POST("energy/v1/dailyReading/mandate")
    suspend fun updateDailyReadingMandate(@Body request: EnergyDailyReadingMandateRequest)

    /**
     * The path sits under customer/ rather than contract/, yet the segment is filled with a
     * contract id.
     */
    @GET("energy/v1/customer/{contractId}/contract-info")
    suspend fun getContractInfo(@Path("contractId") contractId: String): EnergyContractInfoResponse

    /**
     * The parameter is named periodType but is sent as periodDuration in lowercase, unlike the
     * PeriodDuration name that getUsageCostDetails uses.
     */
    @GET("energy/v1/contract/{contractId}/usagecosts/periods")
    suspend fun getUsageCostPeriods(
        @Path("contractId") contractId: String,
        @Query("periodDuration") periodType: String
    ): EnergyUsageCostsPeriodsResponse

    @GET("energy/v1/contract/{contractId}/dashboard/usagecosts")
    suspend fun getDashboardUsageCosts(@Path("contractId") contractId: String): EnergyUsageCostsOverviewResponse

    @GET("energy/v1/contract/{contractId}/tariff/{tariffId}")
    suspend fun getTariff(
        @Path("contractId") contractId: String,
        @Path("tariffId") tariffId: String
    ): PdfResponse

    /**
     * Tariff and invoice files both decode into PdfResponse. Here the value placed after contract/
     * is named productId.
     */
    @GET("energy/v1/contract/{productId}/invoice/{invoiceId}")
    suspend fun getInvoice(
        @Path("productId") productId: String,
        @Path("invoiceId") invoiceId: String
    ): PdfResponse

    /**
     * Takes no contract id and returns a bare list rather than a wrapper object.
     */
    @GET("energy/v1/greenEnergy/forecast")
    suspend fun getGreenEnergyForecast(): List<GreenEnergyForecast>

    @POST("energy/v1/dailyReading/allocation")
    suspend fun updateDailyReadingAllocation(@Body request: EnergyDailyReadingAllocationRequest)

    /**
     * Like getMelreRoVolume and getContractCost, this takes one period string instead of a from
     * and to pair, and its format is not checked here.
     */
    @GET("energy/v1/contract/{contractId}/usage")
    suspend fun getUsage(
        @Path("contractId") contractId: String,
        @Query("period") period: String
    ): EnergyUsageResponse

    /**
     * Uses the v2 path, as do getMonthlyAmount and updateMonthlyAmount; the other endpoints here
     * are v1.
     */
    @GET("energy/v2/contract/{contractId}/hourlytariff/details")
    suspend fun getHourlyTariffDetails(
        @Path("contractId") contractId: String,
        @Query("periodFrom") periodFrom: String,
        @Query("periodTo") periodTo: String
    ): HourlyTariffDetailsResponse

    @GET("energy/v1/contract/{contractId}/dashboard/hourlytariff")
    suspend fun getDashboardHourlyTariff(@Path("contractId") contractId: String): DashboardHourlyTariffResponse

    /**
     * Only a start period is sent; there is no end bound for the household comparison.
     */
    @GET("energy/v1/contract/{contractId}/houseHoldUsage")
    suspend fun getHouseholdUsage(
        @Path("contractId") contractId: String,
        @Query("periodFrom") periodFrom: String
    ): EnergyHouseHoldComparisonResponse

    @GET("energy/v1/contract/{contractId}/melreRo")
    suspend fun getMelrero(@Path("contractId") contractId: String): EnergyMelreRoResponse

    @GET("energy/v1/contract/{contractId}/cost")
    suspend fun getContractCost(
        @Path("contractId") contractId: String,
        @Query("period") period: String
    ): EnergyUsageCostsResponse

    /**
     * The contract id follows the mandate segment here, whereas updateDailyReadingMandate posts to
     * the same path without it.
     */
    @GET("energy/v1/dailyReading/mandate/{contractId}")
    suspend fun getDailyReadingMandate(@Path("contractId") contractId: String): EnergyDailyReadingMandateResponse

    @GET("energy/v1/contract/{contractId}/offer-availability")
    suspend fun getOfferAvailability(@Path("contractId") contractId: String): EnergyRenewalOfferAvailabilityResponse

    @GET("energy/v1/contract/{contractId}/offer-details")
    suspend fun getOfferDetails(@Path("contractId") contractId: String): EnergyRenewalOffersResponse

    @GET("energy/v2/contract/{contractId}/monthlyAmount")
    suspend fun getMonthlyAmount(@Path("contractId") contractId: String): EnergyMonthlyAmountResponse

    /**
     * Unlike getMonthlyAmount, this PUT has no contract id in its path; only the request body is
     * sent.
     */
    @PUT("energy/v2/contract/monthlyAmount")
    suspend fun updateMonthlyAmount(@Body request: EnergyMonthlyAmountRequest)

    /**
     * pickProduct and requestInvoice post the same request type to different customer paths and
     * decode different responses.
     */
    @POST("energy/v1/customer/productPicker")
    suspend fun pickProduct(@Body energyProductListRequest: EnergyProductListRequest): EnergyProductPickerResponse

    @POST("energy/v1/customer/invoice")
    suspend fun requestInvoice(@Body energyProductListRequest: EnergyProductListRequest): EnergyInvoicesListResponse
}
