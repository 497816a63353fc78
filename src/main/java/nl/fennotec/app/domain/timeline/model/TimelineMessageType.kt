/*
 * Declaration order fixes each ordinal, from MOBILE at 0 to NONE at 3.
 */
package nl.fennotec.app.domain.timeline.model

/**
 * The product a timeline message is about; NONE for general messages.
 */
enum class TimelineMessageType {
    MOBILE,
    ENERGY,
    ALL_IN_ONE,
    NONE,
}
