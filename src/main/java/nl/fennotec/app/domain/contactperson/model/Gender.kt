/*
 * Names a contact person's gender as one of two fixed values.
 */
package nl.fennotec.app.domain.contactperson.model

enum class Gender {
    MALE,
    FEMALE,
}
