/*
 * Returns the EnergyConfig resolved from the given Koin scope, looked up without a qualifier or
 * parameters. Each call yields whatever that EnergyConfig definition provides.
 */
package app.di2

import settings.EnergyConfig
import functions.Function2
import nl.fennotec.app.AppMarker
import org.koin.core.scope.Scope
import parameters.InjectedParameters

class ResolveDefinition(
    val moduleInstance: AppMarker,
) : Function2<Scope, InjectedParameters, Any> {
    override fun invoke(scope: Scope, params: InjectedParameters): Any = scope.get<EnergyConfig>(EnergyConfig::class, null, null)
}
