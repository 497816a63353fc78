/*
 * Validates PUK input locally, by length and digits.
 */
package nl.fennotec.app.domain.product.mobile

/**
 * Checks a typed PUK code before it is sent: the PUK code of a SIM card is eight digits.
 */
class PukCodeValidator {
    /**
     * Only ASCII digits count: "12345678" passes, while "1234567" and "1234 678" fail.
     */
    fun isValid(code: String): Boolean = code.length == PUK_CODE_LENGTH && code.all { it in '0'..'9' }

    private companion object {
        const val PUK_CODE_LENGTH = 8
    }
}
