// Stand-in for a collection helper that the app's minifier placed in androidx.core.view (androidx
// has no such class): whether the periods of a usage overview carry a usage of one kind.
package androidx.core.view

import nl.fennotec.app.domain.product.energy.usagecosts.model.usage.EnergyUsageAmount

object x_2 {
    /** The first value that [selector] finds set in [items]; null when no item has one. */
    fun <T, R : Any> k(items: List<T>, selector: (T) -> R?): R? = items.firstNotNullOfOrNull(selector)

    /** The first amount that [selector] finds set and not zero in [items] (a meter that produced). */
    fun <T> j(items: List<T>, selector: (T) -> EnergyUsageAmount?): EnergyUsageAmount? =
        items.firstNotNullOfOrNull { item -> selector(item)?.takeIf { it.usage.signum() != 0 } }
}
