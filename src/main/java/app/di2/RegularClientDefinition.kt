/*
 * Supplies a new, default-configured OkHttpClient each time the definition is invoked.
 */
package app.di2

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the "regularClient": a plain client without the bearer token and without the OAuth
 * authenticator, for the calls made before or outside a login (the token endpoint, accounts).
 */
class RegularClientDefinition : Function2<Scope, ParametersHolder, OkHttpClient> {
    /**
     * No interceptor or authenticator is added, and neither the scope nor the parameters are used.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): OkHttpClient =
        OkHttpClient.Builder().build()
}
