/*
 * Carries four nullable string identifiers together as one record that is compared by value.
 */
package app.domain.feedback

data class FeedbackIdentifier(
    val contactPersonNumber: String?,
    val energyId: String?,
    val mobileId: String?,
    val allInOneId: String?
)
