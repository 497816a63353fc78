/*
 * Wraps a failure, prefixing its message with the contact person's number, or "Unknown" when no
 * contact person is given.
 */
package nl.fennotec.app.data.generic.logging

import contact.person.ContactPerson

class ExtensiveNetworkLoggingException(
    private val contactPerson: ContactPerson?,
    message: String,
    cause: Throwable?
) : Exception(
    "Contact Person ID: ${contactPerson?.number ?: "Unknown"}; Message: $message", cause
)
