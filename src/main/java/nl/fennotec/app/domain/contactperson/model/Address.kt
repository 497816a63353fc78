/*
 * An immutable postal address whose house number extension may be null, made Serializable for Java
 * serialization.
 */
package nl.fennotec.app.domain.contactperson.model

import java.io.Serializable

data class Address(
    val streetName: String,
    val houseNumber: Int,
    val houseNumberExtension: String?,
    val city: String,
    val zipCode: String
) : Serializable
