/*
 * Exception with one fixed message, taking no cause or other arguments.
 */
package nl.fennotec.app.domain.product.energy.error

class MetaCallFailed() : Exception("Meta api call failed")
