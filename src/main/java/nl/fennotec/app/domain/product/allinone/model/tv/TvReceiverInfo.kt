/*
 * A plain Serializable holder that does not check currentAmount against minAmount or maxAmount.
 */
package nl.fennotec.app.domain.product.allinone.model.tv

import java.io.Serializable

data class TvReceiverInfo(
    val currentAmount: Int,
    val minAmount: Int,
    val maxAmount: Int,
    val receiverPriceCents: Long,
    val id: String,
) : Serializable
