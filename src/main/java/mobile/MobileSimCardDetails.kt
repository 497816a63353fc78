/*
 * Immutable value holding a SIM's ICC, its MSISDN with a display form, and its PUK code. The SIM
 * type may be null.
 */
package mobile

import nl.fennotec.app.domain.product.mobile.model.MobileSimType

data class MobileSimCardDetails(
    val icc: String,
    val msisdn: String,
    val msisdnDisplayString: String,
    val pukCode: String,
    val type: MobileSimType?
) {

}
