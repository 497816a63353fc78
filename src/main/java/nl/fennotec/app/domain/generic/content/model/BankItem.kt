/*
 * Serializable value holding a bank's name, code and image URL.
 */
package nl.fennotec.app.domain.generic.content.model

import java.io.Serializable

data class BankItem(
    val bankName: String,
    val bankCode: String,
    val imageUrl: String,
) : Serializable
