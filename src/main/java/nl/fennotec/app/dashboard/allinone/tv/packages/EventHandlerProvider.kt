/*
 * Produces a value on demand: index 0 wraps a TvPackagesActivity in a TvPackagesActivityHolder,
 * and every other index builds CombinedDiscountViewModel events, so the untyped argument must
 * match or the cast throws.
 */
package nl.fennotec.app.dashboard.allinone.tv.packages

import nl.fennotec.app.presentation.dashboard.discount.CombinedDiscountViewModel

// Shared initializer; the index selects which value is produced.
internal class EventHandlerProviderLambda(private val provider: Int, private val fragment: Any?) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (provider) {
            0 -> TvPackagesActivityHolder(fragment as TvPackagesActivity)
            else -> CombinedDiscountViewModel.createEvents(fragment as CombinedDiscountViewModel)
        }
    }
}
