/*
 * Loads a contact person's all-in-one, energy or mobile products from the matching remote API,
 * maps each response entry to a domain model and caches the results in local storage. Callers
 * observe products through a flow that first emits a freshly fetched list and then whatever the
 * product storage emits for that type. Fetches for a product type go through one debouncer held in
 * the companion object, so every instance of the repository shares it. Mobile fetches also store
 * each subscription's payment details as they are mapped. Entries with an unknown status or
 * missing key fields are dropped, not reported as errors.
 */
package nl.fennotec.app.data.product

import request.AllInOneRequest
import androidx.compose.runtime.r1_2
import api.AllInOneApi
import api2.MobileApi
import checks.ListChecks
import contact.person.ContactPerson
import app.energy2.EnergyApi
import app.energy.request.EnergyProductListRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import logging.Logger
import mobile.request.MobileProductListRequest
import nl.fennotec.app.data.product.paymentdetails.PaymentDetailsRepository
import nl.fennotec.app.data.product.storage.ProductLocalStorage
import nl.fennotec.app.data.product.storage.ProductStorage
import nl.fennotec.app.domain.contactperson.model.Address
import nl.fennotec.app.domain.generic.CoroutineDebouncer
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.model.AllInOneProduct
import nl.fennotec.app.domain.product.model.EnergyProduct
import nl.fennotec.app.domain.product.model.MobileProduct
import nl.fennotec.app.domain.product.model.ProductIdentifier
import payment.ProductPaymentDetails
import app.domain.feedback.Product
import repository.ProductRepository

/**
 * Combines three product APIs with three stores: product models, identifier lists and payment
 * details, each keyed by product type.
 */
class CachedProductRepository(
    private val allInOneApi: AllInOneApi,
    private val energyApi: EnergyApi,
    private val mobileApi: MobileApi,
    private val productStorage: ProductLocalStorage,
    private val identifierStorage: ProductStorage,
    private val paymentDetailsStorage: PaymentDetailsRepository,
) : ProductRepository {

    /**
     * Fetches one product type and saves the result to local storage before returning it; any type
     * other than AllInOne, Mobile or Energy throws IllegalArgumentException.
     */
    @Suppress("DuplicatedCode")
    private suspend fun fetchAndStoreProducts(
        contactPerson: ContactPerson,
        productType: ProductType
    ): List<Product> {
        // The work is handed to the shared debouncer under the product type as key, and the caller
        // suspends on await for the list it produces.
        return productCache.debounce(productType) {
            when (productType) {
                ProductType.AllInOne ->
                    fetchAllInOneProducts(contactPerson).also {
                        // Full products are saved first, then only their identifiers, under the
                        // same product type, so both stores describe the same fetched list.
                        productStorage.saveProducts(it, productType)
                        identifierStorage.saveProductIdentifierList(
                            productType,
                            it.map { product -> product.identifier })
                    }

                ProductType.Mobile ->
                    fetchMobileProducts(contactPerson).also {
                        productStorage.saveProducts(it, productType)
                        identifierStorage.saveProductIdentifierList(
                            productType,
                            it.map { product -> product.identifier })
                    }

                ProductType.Energy ->
                    fetchEnergyProducts(contactPerson).also {
                        productStorage.saveProducts(it, productType)
                        identifierStorage.saveProductIdentifierList(
                            productType,
                            it.map { product -> product.identifier })
                    }

                else ->
                    throw IllegalArgumentException(
                        "Invoice products should not be fetched by the product repository"
                    )
            }
        }.await()
    }

    /**
     * Requests all-in-one contracts for the contact person's all-in-one numbers, converted to
     * Long, and maps each contract to an AllInOneProduct.
     */
    private suspend fun fetchAllInOneProducts(contactPerson: ContactPerson): List<AllInOneProduct> {
        val responses = allInOneApi.pickProduct(
            AllInOneRequest(
                customerAccountIds = ArrayList(contactPerson.allInOneCustomerProductNumbers.map {
                    it.toLong()
                })
            )
        ).contracts
            .also { contracts ->
                ListChecks.check(
                    contracts,
                    contactPerson,
                    "All in one products list is empty",
                    contactPerson.allInOneCustomerProductNumbers
                )
            }

        // mapNotNull keeps only contracts that can be fully built, so the result may be shorter
        // than the response, or empty.
        return responses.mapNotNull { product ->
            val status = when (product.status) {
                "Canceled" -> AllInOneProduct.Status.Cancelled
                "NotActivated" -> AllInOneProduct.Status.NotActivated
                "Active" -> AllInOneProduct.Status.Active
                "Closed" -> AllInOneProduct.Status.Closed
                else -> null
            }
            val customerNumber = product.customerNumber
            val customerProductNumber = product.customerProductNumber
            val address = product.address
            // A contract is dropped when its status is not one of the four exact, case-sensitive
            // strings, or when customer number, customer product number or zip code is null; for
            // example, status "canceled" yields null here.
            if (status == null || customerNumber == null || customerProductNumber == null || address.zipCode == null) {
                null
            } else {
                // A missing street name or city does not drop the contract; each gets a fallback
                // value instead. The product role is looked up by customer number.
                AllInOneProduct(
                    ProductIdentifier(
                        customerNumber,
                        customerProductNumber,
                        null
                    ),
                    Address(
                        address.streetName ?: "",
                        address.houseNumber,
                        address.houseNumberExtension,
                        address.city ?: "",
                        address.zipCode
                    ),
                    product.startDate,
                    contactPerson.productRoleFor(customerNumber),
                    status,
                    product.isNew,
                    product.isPending,
                    product.hasMobileService,
                    product.hasEnergyService
                )
            }
        }
    }

    /**
     * Requests energy contracts for the contact person's energy relation ids and maps each
     * contract to an EnergyProduct.
     */
    private suspend fun fetchEnergyProducts(contactPerson: ContactPerson): List<EnergyProduct> {
        val responses = energyApi.pickProduct(
            EnergyProductListRequest(
                relationIds = contactPerson.energyCustomerProductNumbers.map {
                    it.toLong()
                }
            )
        )
            .contractsInfo
            .also { contracts ->
                ListChecks.check(
                    contracts,
                    contactPerson,
                    "Energy products list is empty",
                    contactPerson.energyCustomerProductNumbers
                )
            }

        // Statuses are compared in lower case, so "GoingToSupply" and "GOINGTOSUPPLY" both become
        // GoingToSupply, while any other status, such as a terminated contract, drops the entry.
        val energyProducts = responses.mapNotNull { response ->
            val status = when (response.contractStatus.lowercase()) {
                "active" -> EnergyProduct.Status.Active
                "goingtosupply" -> EnergyProduct.Status.GoingToSupply
                "cooldownperiod" -> EnergyProduct.Status.InCoolDown
                else -> null
            }

            val contractId = response.contractId
            val address = response.supplyAddress
            // Entries without a contract id or zip code are dropped too. Unknown contract or
            // proposition types do not drop the entry; they become null.
            if (status == null || contractId == null || address.zipCode == null) {
                null
            } else {
                EnergyProduct(
                    ProductIdentifier(
                        contractId,
                        response.relationId,
                        response.nutsHomeCustomerNumber
                    ),
                    Address(
                        address.street ?: "",
                        address.houseNumber,
                        address.houseNumberExtension,
                        address.city ?: "",
                        address.zipCode
                    ),
                    response.moveFromId,
                    response.contractStartSupply,
                    contactPerson.productRoleFor(contractId),
                    response.isCombiContract,
                    response.wasTelnoRa,
                    response.wasRenewedFromTelnoRa,
                    response.renewalOfId,
                    status,
                    when (response.contractType?.lowercase()) {
                        "variable" -> EnergyProduct.ContractType.Variable
                        "fixed" -> EnergyProduct.ContractType.Fixed
                        "dynamic" -> EnergyProduct.ContractType.Dynamic
                        else -> null
                    },
                    when (response.propositionType?.lowercase()) {
                        "regular" -> EnergyProduct.PropositionType.Regular
                        "summerfreeenergy" -> EnergyProduct.PropositionType.SummerTelnoRa
                        else -> null
                    },
                    connectionTypes = response.connectionsInfo.mapNotNull {
                        // Connection codes are matched exactly and collected into a set, so
                        // ["ELK", "GAS", "ELK"] gives {Electricity, Gas} and unknown codes are
                        // ignored.
                        when (it.productType) {
                            "ELK" -> EnergyProduct.EnergyConnectionType.Electricity
                            "GAS" -> EnergyProduct.EnergyConnectionType.Gas
                            else -> null
                        }
                    }.toSet()
                )
            }
        }

        return energyProducts
    }

    /**
     * Requests mobile subscriptions for the contact person's subscription ids and maps each to a
     * MobileProduct, storing its payment details on the way.
     */
    private suspend fun fetchMobileProducts(contactPerson: ContactPerson): List<MobileProduct> {
        val responses = mobileApi.createSubscription(
            MobileProductListRequest(
                subscriptionIds = contactPerson.mobileCustomerProductNumbers.map { it.toLong() }
            )
        )
            .products
            .also { contracts ->
                ListChecks.check(
                    contracts,
                    contactPerson,
                    "Mobile products list is empty",
                    contactPerson.mobileCustomerProductNumbers
                )
            }

        // The address exists only when the residential address and its postal code are present;
        // the postal code is passed as the last Address argument.
        val mobileProducts = responses.mapNotNull { response ->
            val address = response.residentialAddress?.postalCode?.let {
                Address(
                    response.residentialAddress.street,
                    response.residentialAddress.houseNumber,
                    response.residentialAddress.houseUnit,
                    response.residentialAddress.city,
                    it
                )
            }
            // Status matching is case-sensitive and accepts only "Active" and "Created"; "active"
            // would drop the subscription.
            val status = when (response.subscriptionStatus) {
                "Active" -> MobileProduct.SubscriptionStatus.Active
                "Created" -> MobileProduct.SubscriptionStatus.Created
                else -> null
            }

            // Unlike the other product types, a dropped mobile subscription is logged before it is
            // skipped.
            if (address == null || status == null || response.msisdnDisplayString == null) {
                Logger.log(
                    "Invalid state, mobile product does not have an " +
                            "address, status or msisdnDisplayString "
                )
                null
            } else {
                MobileProduct(
                    ProductIdentifier(response.subscriptionId, null, null),
                    address,
                    response.msisdnDisplayString,
                    contactPerson.productRoleFor(response.subscriptionId),
                    status
                ).also { mobileProduct ->
                    // Payment details come with each subscription and are stored next to the product
                    val financeData = response.financeData
                    // This runs inside the mapping, so payment details are stored only for
                    // subscriptions that are kept, and before fetchAndStoreProducts saves the
                    // product list.
                    paymentDetailsStorage.storePaymentDetails(
                        mobileProduct.identifier,
                        ProductType.Mobile,
                        ProductPaymentDetails(
                            financeData.nextIncassoDate,
                            financeData.iban,
                            financeData.paymentMethod
                        )
                    )
                }
            }
        }

        return mobileProducts
    }

    override fun observeProductIdentifiers(productType: ProductType): Flow<ProductIdentifier> =
        r1_2.g(identifierStorage.observeProduct(productType))

    /**
     * Clears stored products and payment details for the type; the stored identifier list is left
     * as it is.
     */
    override fun clearProducts(productType: ProductType) {
        productStorage.clearProduct(productType)
        paymentDetailsStorage.clearPaymentDetails(productType)
    }

    /**
     * Each collection of this flow triggers a new network fetch before storage values follow.
     */
    override fun observeProducts(
        contactPerson: ContactPerson,
        productType: ProductType
    ): Flow<List<Product>> =
        productStorage.observeProductNotNull(productType)
            .map { it }
            .onStart {
                // The fetched list is emitted first; if the fetch throws, the exception ends the
                // flow before any stored value is emitted.
                emit(
                    fetchAndStoreProducts(
                        contactPerson,
                        productType
                    )
                )
            }

    override fun removeProduct(
        productType: ProductType,
        productIdentifier: ProductIdentifier
    ) {
        identifierStorage.saveProductIdentifier(productType, productIdentifier)
    }

    companion object {
        /**
         * Held in the companion object, so all repository instances share one debouncer and one
         * key space per product type.
         */
        private val productCache = CoroutineDebouncer<ProductType, List<Product>>()
    }
}
