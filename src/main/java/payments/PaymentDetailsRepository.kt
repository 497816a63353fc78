package payments

import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.model.Product
import nl.fennotec.app.domain.product.payment.model.PaymentDetails
import payment.ProductPaymentDetails

/**
 * The payment details (the IBAN the bills are collected from) of a customer's products.
 */
interface PaymentDetailsRepository {
    /** The payment details of [product], a product of [productType]; none are known for mobile. */
    suspend fun getPaymentDetails(productType: ProductType, product: Product): ProductPaymentDetails?

    /** [getPaymentDetails], as the product details name it. */
    suspend fun getProductPaymentDetails(productType: ProductType, product: Product) = getPaymentDetails(productType, product)

    /** Changes the IBAN (and account holder) that [product]'s bills are collected from. */
    suspend fun updateProductIban(product: Product, details: PaymentDetails)

    /** [updateProductIban], as the IBAN change names it. */
    suspend fun update(product: Product, details: PaymentDetails) = updateProductIban(product, details)
}
