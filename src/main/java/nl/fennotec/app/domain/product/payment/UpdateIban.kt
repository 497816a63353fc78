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
    suspend operator fun invoke(type: ProductType, details: PaymentDetails) {
        val isValid = validator.isValid(details.iban)
        // Validation runs before any product fetch, so an invalid IBAN never triggers network
        // calls.
        if (!isValid) throw InvalidIbanException()

        val activeProduct = fetchProducts.fetch(type).activeProduct
        // The update always targets the active product of the given type, never an inactive one.
        paymentRepository.update(activeProduct, details)
    }
}
