/*
 * Exception whose message comes from the caller and is also kept as a private property.
 */
package nl.fennotec.app.domain.product.exception

class ExtraOrderException(private val errorMessage: String) : Exception(errorMessage)
