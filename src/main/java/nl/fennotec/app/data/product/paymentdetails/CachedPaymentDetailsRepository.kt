/*
 * Serves and updates payment details for energy, all-in-one and mobile products, with a
 * PaymentDetailsCache in front of three product APIs. Reads check the cache, keyed by product
 * identifier and type. On a miss, energy and all-in-one details are fetched from their API and
 * stored before being returned, while mobile details come only from the cache. IBAN updates go to
 * the API that matches the product's class, and any cached entry is then rewritten with the new
 * IBAN, keeping its collection date and payment method.
 */
package nl.fennotec.app.data.product.paymentdetails

import request.AllInOneIbanRequest
import app.domain.feedback.Product
import app.energy.request.EnergyEditIbanRequest
import app.energy2.EnergyApi
import api.AllInOneApi
import api2.MobileApi
import mobile.request.MobileEditIbanRequest
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.model.AllInOneProduct
import nl.fennotec.app.domain.product.model.EnergyProduct
import nl.fennotec.app.domain.product.model.MobileProduct
import nl.fennotec.app.domain.product.payment.model.PaymentDetails
import payment.ProductPaymentDetails
import repository.PaymentDetailsRepository

/**
 * Keeps nothing between calls itself; everything remembered lives in the injected cache.
 */
class CachedPaymentDetailsRepository(
    private val energyApi: EnergyApi,
    private val mobileApi: MobileApi,
    private val allInOneApi: AllInOneApi,
    private val cache: PaymentDetailsCache
) : PaymentDetailsRepository {

    /**
     * Gives null only when the cache misses for a mobile product. The fetch paths return a
     * non-null value, or let the API's exception propagate, since nothing here catches it.
     */
    override suspend fun getPaymentDetails(
        productType: ProductType,
        product: Product
    ): ProductPaymentDetails? {
        return when(productType) {
            ProductType.Energy -> cache.getPaymentDetails(productType, product.identifier)
                ?: fetchAndStoreEnergyPaymentDetails(product)
            ProductType.AllInOne -> cache.getPaymentDetails(productType, product.identifier)
                ?: fetchAndStoreAllInOnePaymentDetails(product)
            ProductType.Mobile -> cache.getPaymentDetails(productType, product.identifier)
        }
    }

    /**
     * Dispatches on the runtime class of the product, not on productType. Energy needs a customer
     * number and all-in-one a customer product number, both forced non-null with !!, and mobile
     * parses productId as a Long, so a missing or non-numeric value throws before any request is
     * sent. The cache is touched only after the API call returns, so a failed call leaves the
     * cached IBAN as it was. When nothing was cached, nothing new is stored.
     */
    override suspend fun updateProductIban(product: Product, details: PaymentDetails) {
        when (product) {
            is EnergyProduct -> {
                energyApi.updateIban(
                    EnergyEditIbanRequest(
                        customerNumber = product.identifier.customerNumber!!.toInt(),
                        paymentDetails = details
                    )
                )
            }
            is MobileProduct -> {
                mobileApi.postIban(
                    MobileEditIbanRequest(
                        subscriptionId = product.identifier.productId.toLong(),
                        iban = details.iban,
                        name = details.accountHolder
                    )
                )
            }

            is AllInOneProduct -> {
                allInOneApi.updateIban(
                    AllInOneIbanRequest(
                        customerAccountId = product.identifier.customerProductNumber!!,
                        productId = product.identifier.productId,
                        paymentDetails = details
                    )
                )
            }
        }

        // Keep cached details in sync with the new IBAN
        cache.getPaymentDetails(product.productType, product.identifier)
            ?.let { paymentDetails ->
                cache.storePaymentDetails(
                    product.identifier,
                    product.productType,
                    ProductPaymentDetails(
                        paymentDetails.collectionDate,
                        details.iban,
                        paymentDetails.paymentMethod
                    )
                )
            }
    }

    /**
     * Builds the details from the all-in-one response and, inside apply, stores them under
     * AllInOne before returning that same instance, so the next read for this identifier is served
     * from the cache.
     */
    private suspend fun fetchAndStoreAllInOnePaymentDetails(product: Product): ProductPaymentDetails {
        val response = allInOneApi.getPaymentDetails(product.identifier.productId,
            product.identifier.customerProductNumber ?: "")

        return ProductPaymentDetails(
            collectionDate = response.collectionDate,
            iban = response.iban,
            paymentMethod = response.paymentMethod
        ).apply {
            cache.storePaymentDetails(product.identifier, ProductType.AllInOne, this)
        }
    }

    /**
     * Works like the all-in-one fetch but queries by productId alone and stores the result under
     * Energy.
     */
    private suspend fun fetchAndStoreEnergyPaymentDetails(product: Product): ProductPaymentDetails {
        val response = energyApi.getPaymentDetails(product.identifier.productId)

        return ProductPaymentDetails(
            collectionDate = response.collectionDate,
            iban = response.iban,
            paymentMethod = response.paymentMethod
        ).apply {
            cache.storePaymentDetails(product.identifier, ProductType.Energy, this)
        }
    }
}
