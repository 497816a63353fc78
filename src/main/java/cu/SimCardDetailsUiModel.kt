package cu

import nl.fennotec.app.domain.product.mobile.model.MobileSimType

/**
 * What the SIM card screen shows of the active subscription's SIM card: its phone number, SIM
 * number (ICC), type and PUK code, which stays hidden until the customer shows it.
 */
data class SimCardDetailsUiModel(
    val phoneNumber: String,
    val simNumber: String,
    val simType: MobileSimType?,
    val pukCode: String,
    val isPukMasked: Boolean = true,
)
