/*
 * Exception with a fixed message stating that an IBAN is not valid.
 */
package nl.fennotec.app.domain.product.exception

class InvalidIbanException : Exception("Provided IBAN is not a valid IBAN number")
