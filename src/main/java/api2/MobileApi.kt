/*
 * Declares the suspending calls the app makes against mobile paths: reads of usage, invoices,
 * offers, SIM, terms, extra data and payment status, each keyed by a subscription, invoice, term
 * or transaction id, and calls that send a request object for extra orders, IBAN changes, SIM
 * activation and subscription creation. Each path placeholder is filled by the parameter whose s_2
 * name matches it, and request objects are passed with a_2. Callers must invoke these from a
 * coroutine.
 */
package api2

import app.contract.MobileContractListResponse
import energy.renewal.PdfResponse
import energy.renewal.RenewalOfferAvailabilityResponse
import app.extracredit.MobileExtraCreditBundlesResponse
import app.extradata.MobileExtraDataResponse
import app.mobile.MobileUsages
import app.mobile.sim.MobileSimCardDetailsResponse
import app.payment.ExtraOrderPaymentResponse
import app.payment.PaymentStatusResponse
import ei.q_2
import invoice.MobileInvoicesResponse
import mobile.request.ActivateSimCardRequest
import mobile.request.MobileEditIbanRequest
import mobile.request.MobileExtraOrderRequest
import mobile.request.MobileProductListRequest
import mobileproduct.MobileProductListResponse
import px.a_2
import px.f_2
import px.n_2
import px.o_2
import px.s_2

interface MobileApi {

    @f_2("mobile/v2/subscription/{subscriptionId}/usage")
    suspend fun getUsage(
        @s_2("subscriptionId") subscriptionId: String,
    ): MobileUsages

    @f_2("mobile/v1/subscription/{subscriptionId}/invoice")
    suspend fun getInvoices(
        @s_2("subscriptionId") subscriptionId: String,
    ): MobileInvoicesResponse

    /**
     * Needs both ids and, like getSubscriptionTerm, returns a PdfResponse rather than a list type.
     */
    @f_2("mobile/v1/subscription/{subscriptionId}/invoice/{invoiceId}")
    suspend fun getInvoice(
        @s_2("subscriptionId") subscriptionId: String,
        @s_2("invoiceId") invoiceId: String,
    ): PdfResponse

    @f_2("mobile/v1/subscription/{subscriptionId}/offer-availability")
    suspend fun getOfferAvailability(
        @s_2("subscriptionId") subscriptionId: String,
    ): RenewalOfferAvailabilityResponse

    /**
     * The subscription id follows "sim" directly, with no "subscription" segment in the path.
     */
    @f_2("mobile/v1/sim/{subscriptionId}")
    suspend fun getSim(
        @s_2("subscriptionId") subscriptionId: String,
    ): MobileSimCardDetailsResponse

    @f_2("mobile/v1/subscription/{subscriptionId}/term/{termId}")
    suspend fun getSubscriptionTerm(
        @s_2("subscriptionId") subscriptionId: String,
        @s_2("termId") termId: String,
    ): PdfResponse

    @f_2("mobile/v1/subscription/{subscriptionId}/term")
    suspend fun getSubscriptionTerms(
        @s_2("subscriptionId") subscriptionId: String,
    ): MobileContractListResponse

    @f_2("mobile/v1/payment/{transactionId}/status")
    suspend fun getPaymentStatus(
        @s_2("transactionId") transactionId: String,
    ): PaymentStatusResponse

    @f_2("mobile/v1/extraData/{subscriptionId}")
    suspend fun getExtraData(
        @s_2("subscriptionId") subscriptionId: String,
    ): MobileExtraDataResponse

    /**
     * This is the only call without parameters, so the bundle list is not tied to a subscription
     * in its path.
     */
    @f_2("mobile/v1/extraCredit")
    suspend fun getExtraCredit(): MobileExtraCreditBundlesResponse

    /**
     * Shares its request and response types with postExtraDataPayment, so only the path decides
     * whether credit or data is ordered.
     */
    @o_2("mobile/v1/extraCredit/payment")
    suspend fun postExtraCreditPayment(
        @a_2 request: MobileExtraOrderRequest,
    ): ExtraOrderPaymentResponse

    @o_2("mobile/v1/extraData/payment")
    suspend fun postExtraDataPayment(
        @a_2 request: MobileExtraOrderRequest,
    ): ExtraOrderPaymentResponse

    @o_2("mobile/v1/iban")
    suspend fun postIban(
        @a_2 request: MobileEditIbanRequest,
    ): q_2

    /**
     * Uses n_2 where the other request-sending calls use o_2, and returns the same q_2 type as
     * postIban.
     */
    @n_2("mobile/v1/sim/activate")
    suspend fun activateSim(
        @a_2 request: ActivateSimCardRequest,
    ): q_2

    @o_2("mobile/v1/subscriptions")
    suspend fun createSubscription(@a_2 request: MobileProductListRequest): MobileProductListResponse
}
