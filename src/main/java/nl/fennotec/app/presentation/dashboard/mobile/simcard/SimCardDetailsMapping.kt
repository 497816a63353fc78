package nl.fennotec.app.presentation.dashboard.mobile.simcard

import app.domain.feedback.ProductList
import cu.SimCardDetailsUiModel
import mobile.MobileSimCardDetails
import nl.fennotec.app.domain.product.model.MobileProduct

/**
 * The SIM card screen's model of [simCardDetails]: the phone number as the active mobile product
 * shows it (the SIM's own display string when the product has none), the PUK code hidden at first.
 */
operator fun SimCardPlaceholder.invoke(
    productList: ProductList,
    simCardDetails: MobileSimCardDetails,
): SimCardDetailsUiModel = SimCardDetailsUiModel(
    phoneNumber = (productList.activeProduct as? MobileProduct)?.phoneNumber ?: simCardDetails.msisdnDisplayString,
    simNumber = simCardDetails.icc,
    simType = simCardDetails.type,
    pukCode = simCardDetails.pukCode,
)
