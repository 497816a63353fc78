/*
 * A single constant, so a non-null type is always ThreeInOne.
 */
package nl.fennotec.app.domain.product.mobile.model

/**
 * The kind of SIM card; a SIM of an unknown kind has no type.
 */
enum class MobileSimType {
    ThreeInOne,
}
