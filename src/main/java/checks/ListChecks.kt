/*
 * Validates product lists the backend returns.
 */
package checks

import contact.person.ContactPerson
import logging.Logger
import nl.fennotec.app.domain.product.error.NoProductException

/**
 * Checks on lists the backend answers for a contact person.
 */
object ListChecks {
    /**
     * A product list must hold at least one product: an empty [list] is logged with [message], the
     * contact person and the [requestedNumbers] asked for, and ends the fetch with a
     * [NoProductException], which observers treat as "no product of this type".
     */
    fun check(
        list: List<*>,
        contactPerson: ContactPerson,
        message: String,
        requestedNumbers: List<String>,
    ) {
        // Only emptiness is checked; a non-empty list passes whatever it contains.
        if (list.isEmpty()) {
            // Logged before throwing because the exception is created without a message, so this
            // context would otherwise be lost.
            Logger.log("$message (contact person ${contactPerson.number}, requested $requestedNumbers)")
            throw NoProductException()
        }
    }
}
