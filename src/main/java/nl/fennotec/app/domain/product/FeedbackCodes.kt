package nl.fennotec.app.domain.product

import nl.fennotec.app.domain.product.model.AllInOneProduct
import nl.fennotec.app.domain.product.model.EnergyProduct
import nl.fennotec.app.domain.product.model.Product

/** The numbers by which a feedback form names the customer's energy and All-in-1 products. */
class FeedbackCodes(val energyCode: String?, val allInOneCode: String?)

/** This product's number as the feedback form's code of its product type. */
val Product.feedbackCodes: FeedbackCodes
    get() = FeedbackCodes(
        energyCode = identifier.productId.takeIf { this is EnergyProduct },
        allInOneCode = identifier.productId.takeIf { this is AllInOneProduct },
    )
