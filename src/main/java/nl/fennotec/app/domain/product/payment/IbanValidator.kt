/*
 * Checks an IBAN's check digits with the Apache Commons IBAN routine, after removing spaces.
 */
package nl.fennotec.app.domain.product.payment

import org.apache.commons.validator.routines.checkdigit.IBANCheckDigit

class IbanValidator {
    fun isValid(iban: String): Boolean {
        val validator = IBANCheckDigit.IBAN_CHECK_DIGIT

        // Only plain spaces are removed, so tabs or other whitespace still fail the check.
        val prepared = iban
            .replace(" ", "") // Remove spaces

        return validator.isValid(prepared)
    }
}
