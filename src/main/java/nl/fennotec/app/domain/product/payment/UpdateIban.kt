/*
 * Validates the IBAN in the new payment details, then stores those details for the active product
 * of the given type.
 */
package nl.fennotec.app.domain.product.payment

import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.exception.InvalidIbanException
import nl.fennotec.app.domain.product.payment.model.PaymentDetails
import payments.PaymentDetailsRepository

class UpdateIban(
    private val validator: IbanValidator,
    private val fetchProducts: FetchProducts,
    private val paymentRepository: PaymentDetailsRepository
) {
    suspend operator fun invoke(productType: ProductType, paymentDetails: PaymentDetails) {
        val isValid = validator.isValid(paymentDetails.iban)
        // Throwing before the fetch means an invalid IBAN causes no product lookup and no
        // repository write.
        if (!isValid) throw InvalidIbanException()

        // Only the active product receives the new details.
        val activeProduct = fetchProducts.fetch(productType).activeProduct
        paymentRepository.update(activeProduct, paymentDetails)
    }
}
