/*
 * Turns a signed discount amount into a display model. The magnitude goes into an AmountUIModel,
 * and showNoDiscount is set only when the amount is exactly zero. Equality and hashing cover both
 * fields.
 */
package app.presentation.model

import kotlin.math.abs
import nl.fennotec.app.presentation.generic.model.AmountUIModel

class DiscountAmountEvent private constructor(
    val totalDiscount: AmountUIModel,
    val showNoDiscount: Boolean, // only show 0 explicitly when there are no discounts
) {

    constructor(
        amount: Long,
    ) : this(
        AmountUIModel(
            abs(amount),
            true,
        ),
        showNoDiscount = amount == 0L,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscountAmountEvent) return false
        if (totalDiscount != other.totalDiscount) return false
        return showNoDiscount == other.showNoDiscount
    }

    override fun hashCode(): Int = totalDiscount.hashCode() * 31 + showNoDiscount.hashCode()

    override fun toString(): String =
        "CombinedDiscountUIModel(totalDiscount=$totalDiscount, showNoDiscount=$showNoDiscount)"
}
