/*
 * Exception whose message embeds the rejected PUK code in square brackets.
 */
package nl.fennotec.app.domain.product.exception

class InvalidPukCodeException(code: String) : Exception("Provided puk code [$code] is not valid!")
