/*
 * Sorts a customer's phone numbers into three display slots, chosen by whether a texting number
 * exists.
 */
package app.contactperson

import contact.person.CustomerDetails

data class PhoneNumberInformationUIModel(
    val phoneNumber: String?,
    val phoneNumberForTexting: String?,
    val phoneNumberForCalling: String?
) {
    /**
     * Example: with texting set you get (null, texting, phoneNumber); with texting null you get
     * (phoneNumber, null, null).
     */
    constructor(customerDetails: CustomerDetails) : this(
        if (customerDetails.phoneNumberForTexting == null) customerDetails.phoneNumber else null,
        customerDetails.phoneNumberForTexting,
        if (customerDetails.phoneNumberForTexting != null) customerDetails.phoneNumber else null
    )
}
