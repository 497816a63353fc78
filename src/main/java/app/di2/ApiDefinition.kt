/*
 * A Koin definition function: each time it is invoked it builds a new Retrofit instance and
 * service, resolving the Gson and the named OkHttp client from the given scope.
 */
package app.di2

import app.config.Backend
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit service [api] of the provider's backend at [codeUrl] (through the backend
 * setting), with the app's Gson, on the OkHttp client registered under [client]: the authenticated
 * one, or the regular one for the token API, whose calls carry no bearer token and whose 401 must
 * not start another token refresh.
 */
class ApiDefinition<T>(
    private val api: Class<T>,
    private val codeUrl: String,
    private val client: String = "authClient",
) : Function2<Scope, ParametersHolder, T> {
    /**
     * The base URL passes through Backend.url first, so a set backend property redirects this
     * service too; Retrofit rejects a base URL whose path does not end in a slash. The parameters
     * are ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): T =
        Retrofit.Builder()
            .baseUrl(Backend.url(codeUrl))
            .addConverterFactory(GsonConverterFactory.create(scope.get<Gson>()))
            .client(scope.get<OkHttpClient>(named(client)))
            .build()
            .create(api)
}
