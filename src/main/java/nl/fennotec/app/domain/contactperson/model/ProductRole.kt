/*
 * Two product roles, usable in exhaustive when expressions without an else.
 */
package nl.fennotec.app.domain.contactperson.model

/**
 * The role the contact person has on one customer product.
 */
enum class ProductRole {
    Admin,
    RenleRia,
}
