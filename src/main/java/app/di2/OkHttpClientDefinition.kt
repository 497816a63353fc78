/*
 * Produces an OkHttpClient by taking a builder from the scope, attaching the auth and logging
 * interceptors and an OAuth authenticator, then building it.
 */
package app.di2

import functions.Function2
import logging.LoggingInterceptor
import modules.ModuleInstance
import app.network2.AuthInterceptor
import nl.fennotec.app.data.authorisation.network.authenticator.OAuthAuthenticator
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import parameters.ParametersHolder

class OkHttpClientDefinition(private val moduleInstance: ModuleInstance): Function2<Scope,ParametersHolder,OkHttpClient> {
    override fun invoke(firstInput: Scope,secondInput: ParametersHolder): OkHttpClient {
        val okHttpClientBuilder = firstInput.get<OkHttpClient.Builder>()
        val authInterceptor = firstInput.get<AuthInterceptor>()
        val oAuthAuthenticator = firstInput.get<OAuthAuthenticator>()
        val loggingInterceptor = firstInput.get<LoggingInterceptor>()
        okHttpClientBuilder.addInterceptor(authInterceptor)
        // OkHttp consults the authenticator when a response demands authentication, such as a 401,
        // so it can supply a retried request.
        okHttpClientBuilder.authenticator(oAuthAuthenticator)
        // Because it is added after the auth interceptor, logging runs second and sees the request
        // as the auth interceptor left it.
        okHttpClientBuilder.addInterceptor(loggingInterceptor)
        return okHttpClientBuilder.build()
    }
}
