/*
 * Builds a new DefaultSetup on every invoke, ignoring both the scope and the parameters passed in.
 */
package app.di2

import functions.Function2
import nl.fennotec.app.AppMarker
import org.koin.core.scope.Scope
import parameters.ParametersHolder
import setup.DefaultSetup

class NoArgFactory(@JvmField val module: AppMarker) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? = DefaultSetup()
}
