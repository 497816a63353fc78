/*
 * Registers network bindings on a Koin module: one singleton OkHttpClient under the "authClient"
 * qualifier, plus factories for the API and service interfaces. All nine definitions get the same
 * ClientHolder object. That holder is created when this lambda runs. Factory entries build a new
 * instance on each lookup, while the OkHttpClient is built once.
 */
package app.di2

import accountapi.AuthGateway
import authapi.AuthApi
import authremote.AuthRemoteApi
import authservice.AuthService
import clientapi.ClientApi
import extracreditapi.ExtraCreditApi
import localapi.LocalApi
import network.ClientHolder
import networkapi.NetworkApi
import nl.fennotec.app.dashboard.mobile.extracredit.ExtraCreditDispatcher
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind

/**
 * Each time this lambda is applied, it creates a fresh ClientHolder, so two modules built from it
 * would not share a holder.
 */
internal val CoreNetworkModule: Module.() -> Unit = {
    val clientHolder = ClientHolder()

    val authClientQualifier = named("authClient")
    single<OkHttpClient>(authClientQualifier, definition = OkHttpClientDefinition(
            clientHolder)) bind OkHttpClient::class

    factory<AuthApi>(definition = AuthApiDefinition(
            clientHolder)) bind AuthApi::class

    factory<AuthService>(definition = AuthServiceDefinition(
            clientHolder)) bind AuthService::class

    factory<NetworkApi>(definition = NetworkDefinitions(
            0, clientHolder)) bind NetworkApi::class

    factory<ClientApi>(definition = ClientDefinitions(
            0, clientHolder)) bind ClientApi::class

    factory<AuthGateway>(definition = AuthApiDefinition2(
            clientHolder)) bind AuthGateway::class

    factory<AuthRemoteApi>(definition = AuthApiDefinition3(
            clientHolder)) bind AuthRemoteApi::class

    factory<ExtraCreditApi>(definition = ExtraCreditDispatcher(
            1, clientHolder)) bind ExtraCreditApi::class

    factory<LocalApi>(definition = LocalApiDefinition(
            clientHolder)) bind LocalApi::class

}
