/*
 * Builds the identifiers that go with feedback: the contact person's number, the active energy and
 * all-in-one feedback codes, and the mobile product numbers joined with commas. Each product
 * lookup takes the first emission of that type's flow. It gives null unless that emission is
 * StatefulData.Data with an active product, so a missing piece only leaves its field null.
 */
package nl.fennotec.app.domain.product

import session.SessionRepository
import kotlin.collections.s_2
import kotlinx.coroutines.flow.first
import app.domain.feedback.FeedbackIdentifier
import nl.fennotec.app.domain.generic.StatefulData

class FetchFeedbackIdentifier(
    private val productRepository: ObserveProducts,
    private val productDetailsSource: SessionRepository,
) {

    suspend fun fetch(): FeedbackIdentifier {
        val energyProductCode =
            (productRepository.observeProducts(ProductType.Energy).first() as? StatefulData.Data)?.data?.activeProduct?.feedbackCodes?.energyCode
        val contactPerson = productDetailsSource.api()
        // With no contact person or no mobile numbers, mobileId stays null rather than becoming an
        // empty string.
        val allMobileProducts = contactPerson?.mobileCustomerProductNumbers
            ?.let { s_2.U(it) }
        val allInOneProductCode = (productRepository.observeProducts(ProductType.AllInOne)
            .first() as? StatefulData.Data)?.data?.activeProduct?.feedbackCodes?.allInOneCode

        return FeedbackIdentifier(
            contactPersonNumber = productDetailsSource.api()?.number,
            energyId = energyProductCode,
            mobileId = allMobileProducts?.joinToString(","),
            allInOneId = allInOneProductCode,
        )
    }

    /** [fetch], as the feedback view model names it. */
    suspend fun fetchFeedbackIdentifier(): FeedbackIdentifier = fetch()
}
