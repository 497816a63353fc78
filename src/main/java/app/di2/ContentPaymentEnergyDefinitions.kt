/*
 * Serves as a Koin definition factory that returns a new instance of one of four types, picked by
 * index. Each constructor argument is resolved from the scope p1, and p2 is never read. Any index
 * other than 0, 1 or 2 falls through to the last type.
 */
package app.di2

import com.jalsanix.generic.content.core.domain.SynchronizeContent
import nl.fennotec.app.data.product.paymentdetails.InMemoryPaymentDetailsCache
import nl.fennotec.app.domain.product.energy.EnergyDataWithSettings
import nl.fennotec.app.generic.content.ContentSynchronizer
import nl.fennotec.app.presentation.dashboard.energy.tariffs.TariffsMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

// Builds one Koin definition, chosen by index.
class ContentPaymentEnergyDefinitions(
    @JvmField val index: Int,
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any =
        when (index) {
            0 ->
                with(p1) {
                    // The explicit type argument asks the scope for SynchronizeContent itself
                    // rather than for whatever type the constructor parameter declares.
                    ContentSynchronizer(
                        get<SynchronizeContent>(),
                    )
                }

            1 ->
                with(p1) {
                    // The argument is looked up under the qualifier paymentDetailsCache, so only a
                    // definition registered with that name matches, not an unqualified one of the
                    // same type.
                    InMemoryPaymentDetailsCache(
                        get(
                            qualifier = named("paymentDetailsCache"),
                        ),
                    )
                }

            2 ->
                with(p1) {
                    // Each of the two get() calls resolves by the type of its own constructor
                    // position.
                    EnergyDataWithSettings(
                        get(),
                        get(),
                    )
                }

            else ->
                with(p1) {
                    TariffsMapper(
                        get(),
                    )
                }
        }
}
