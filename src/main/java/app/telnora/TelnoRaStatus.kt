/*
 * Models three statuses: unavailable, or active or inactive with an end timestamp. The nested
 * DatedTelnoRaStatus lets callers read end without telling active from inactive.
 */
package app.telnora

import org.joda.time.DateTime

sealed interface TelnoRaStatus {

    data object UnavailableTelnoRaStatus : TelnoRaStatus {
        /**
         * Prints "Unavailable" instead of the object's own name.
         */
        override fun toString() = "Unavailable"
    }

    sealed interface DatedTelnoRaStatus : TelnoRaStatus {

        val end: DateTime

        data class ActiveTelnoRaStatus(override val end: DateTime) : DatedTelnoRaStatus {
            override fun toString() = "Active(end=$end)"
        }
        data class InactiveTelnoRaStatus(override val end: DateTime) : DatedTelnoRaStatus {
            override fun toString() = "Inactive(end=$end)"
        }
    }
}
