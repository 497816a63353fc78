/*
 * Supplies Koin with a new ContactPersonService on each call, built around the ContactPersonCache
 * resolved from the scope.
 */
package app.di2

import contact.ContactPersonService
import app.ui.state.ContactPersonCache
import modules.ContentModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceDefinition(
    val moduleInstance: ContentModule
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        ContactPersonService(scope.get<ContactPersonCache>())
}
