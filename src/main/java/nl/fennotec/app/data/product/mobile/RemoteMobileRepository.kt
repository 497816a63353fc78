/*
 * Implements the mobile repository by calling the remote API and turning each response into an app
 * model. Usage reads go through a cache keyed by subscription ID: a value from getValueIfValid is
 * returned when present, otherwise usages are fetched, mapped and stored. The extra data and extra
 * credit orders post a request and map the reply to a payment link. Their HTTP failures are
 * rewritten from a Gson-parsed error body. Payment status is polled with repeatedly repeated
 * requests, and clear() empties the shared cache.
 */
package nl.fennotec.app.data.product.mobile

import api2.MobileApi
import mobile.extradata.MobileExtraDataBundle
import subscription.cache.SubscriptionCache
import com.google.gson.Gson
import app.credit.ExtraCreditBundle
import app.credit.MobileExtraCredit
import app.cache.entry.CachedValue
import api.error.MobileExtraOrderErrorResponse
import nl.fennotec.app.presentation.dashboard.mobile.extracredit.ExtraCreditPlaceholder as ExtraCreditMapper
import nl.fennotec.app.presentation.dashboard.mobile.extradata.ExtraDataHolder as ExtraDataMapper
import kotlinx.coroutines.flow.Flow
import mobile.MobileOrder
import mobile.MobileSimCardDetails
import nl.fennotec.app.domain.generic.repeatWithDelay
import nl.fennotec.app.domain.product.exception.ExtraOrderException
import nl.fennotec.app.domain.product.mobile.model.MobilePaymentStatus
import nl.fennotec.app.domain.product.mobile.model.MobileSimType
import nl.fennotec.app.domain.product.mobile.model.extradata.ExtraDataBundleType
import repository.MobileRepository
import mobile.request.ActivateSimCardRequest
import mobile.request.MobileExtraOrderRequest
import retrofit2.HttpException
import mobile2.MobileCreditDetails
import mobile2.MobileUsages
import java.math.BigDecimal

class RemoteMobileRepository(
    private val apiService: MobileApi,
    private val cache: SubscriptionCache,
    private val extraCreditMapper: ExtraCreditMapper,
    private val bundleMapper: ExtraDataMapper,
    private val gson: Gson,
) : MobileRepository {

    override suspend fun authenticate(subscriptionId: String, allowStale: Boolean): MobileUsages {
        // A missing entry or a null from getValueIfValid falls through to a network fetch that
        // also stores its result, so a later call for the same subscriptionId can be answered from
        // the cache.
        return cache[subscriptionId]?.getValueIfValid(allowStale)
            ?: fetchAndStoreBundleUsages(subscriptionId)
    }

    override suspend fun fetchMobileExtraCredit(): MobileExtraCredit = apiService.getExtraCredit().let {
        MobileExtraCredit(
            maximumBundleCredit = it.maximumBundleCredit,
            extraCreditBundles = it.extraCreditBundleResponses?.map {
                ExtraCreditBundle(it.price, it.bundleId)
            },
        )
    }

    override suspend fun getSimCardDetails(subscriptionId: String): MobileSimCardDetails =
        apiService.getSim(subscriptionId).let {
            // Only the exact type string USIM_NormalMicroNano maps to a SIM type; any other value,
            // including null, gives a null type.
            MobileSimCardDetails(
                icc = it.icc,
                msisdn = it.msisdn,
                msisdnDisplayString = it.msisdnDisplayString,
                pukCode = it.pukCode,
                type = when (it.type) {
                    "USIM_NormalMicroNano" -> MobileSimType.ThreeInOne
                    else -> null
                },
            )
        }

    override fun clear() {
        cache.clear()
    }

    override fun observeOrderPaymentStatus(transactionId: String): Flow<MobilePaymentStatus> =
        repeatWithDelay {
            // Each value from repeatWithDelay comes from one new status request for the same
            // transactionId.
            apiService.getPaymentStatus(transactionId).let {
                // Matching is exact and case-sensitive, so an unknown or null status, or for
                // example "success" in lower case, is reported as Failure.
                when (it.status) {
                    "Success" -> MobilePaymentStatus.Success
                    "Open" -> MobilePaymentStatus.Open
                    "Cancelled" -> MobilePaymentStatus.Cancelled
                    "Expired" -> MobilePaymentStatus.Expired
                    else -> MobilePaymentStatus.Failure
                }
            }
        }

    override suspend fun createExtraDataOrder(
        bundleId: Int,
        subscriptionId: String,
        issuerId: String?
    ): MobileOrder {
        try {
            return with(MobileMapper) {
                // bundleId is sent as productId, and issuerId goes through as bankCode even when
                // it is null.
                apiService.postExtraDataPayment(
                    MobileExtraOrderRequest(
                        productId = bundleId,
                        subscriptionId = subscriptionId.toLong(),
                        bankCode = issuerId,
                    ),
                ).toPaymentLink()
            }
        } catch (e: Throwable) {
            // Every failure passes through here, including a NumberFormatException from toLong,
            // which is rethrown unchanged because it is not an HttpException.
            throw e.mapHttpError()
        }
    }

    override suspend fun createExtraCreditOrder(
        creditAmount: Int,
        subscriptionId: String,
        issuerId: String?
    ): MobileOrder {
        try {
            return with(MobileMapper) {
                // This request has the same shape as the data order, but productId carries the
                // credit amount instead of a bundle id.
                apiService.postExtraCreditPayment(
                    MobileExtraOrderRequest(
                        productId = creditAmount,
                        subscriptionId = subscriptionId.toLong(),
                        bankCode = issuerId,
                    ),
                ).toPaymentLink()
            }
        } catch (e: Throwable) {
            // Only an HttpException whose body has internal error code 1 becomes an
            // ExtraOrderException; any other failure keeps its original type.
            throw e.mapHttpError()
        }
    }

    override suspend fun activateSim(subscriptionId: String, pukCode: String) {
        // subscriptionId must parse as a Long, and the resulting error is not mapped here.
        apiService.activateSim(ActivateSimCardRequest(subscriptionId.toLong(), pukCode))
    }

    /**
     * An absent list and an empty list both reach the NullPointerException below, so callers never
     * receive an empty list.
     */
    override suspend fun fetchMobileExtraData(subscriptionId: String): List<MobileExtraDataBundle> =
        apiService.getExtraData(subscriptionId).extraDataBundles
            ?.takeUnless { it.isEmpty() }
            ?.map {
                // Only the type strings NL and EU are recognised; any other value gives a null
                // bundle type.
                MobileExtraDataBundle(
                    it.id,
                    it.amount,
                    it.price,
                    it.description,
                    when (it.type) {
                        "NL" -> ExtraDataBundleType.Nl
                        "EU" -> ExtraDataBundleType.Eu
                        else -> null
                    },
                )
            }
            ?: throw NullPointerException("Data bundle list not found!")

    /**
     * The mapped usages are cached even when all bundle fields are null. A failing request throws
     * before anything is stored.
     */
    private suspend fun fetchAndStoreBundleUsages(subscriptionId: String) =
        with(MobileMapper) {
            apiService.getUsage(subscriptionId).let {
                MobileUsages(
                    daysUntilNewBundle = it.daysUntilNewBundle,
                    data = it.dataBundle?.toMobileProductDetails(),
                    cellular = it.cellularBundle?.toMobileProductDetails(),
                    credit = it.credit?.let { credit ->
                        MobileCreditDetails(
                            amount = BigDecimal(credit.amount),
                            isSufficient = credit.isSufficient,
                        )
                    },
                )
            }
        }.also { cache.loadPage(subscriptionId, CachedValue(it)) }

    // An HTTP error whose body carries internal error code 1 becomes an ExtraOrderException.
    private fun Throwable.mapHttpError(): Throwable {
        // A throwable that is not an HttpException, or an HTTP error with no error body, is
        // returned unchanged.
        val errorBody = (this as? HttpException)?.response()?.errorBody() ?: return this
        // string() reads the whole response body, so it is consumed here and parsed once.
        val error = gson.fromJson(errorBody.string(), MobileExtraOrderErrorResponse::class.java).error
        // A null error or any other code, for example 2, leaves the original exception to be
        // rethrown.
        return if (error != null && error.internalErrorCode == 1) ExtraOrderException(error.message) else this
    }
}
