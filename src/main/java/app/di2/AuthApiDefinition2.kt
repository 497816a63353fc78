/*
 * Creates the EnergyApi Retrofit service for Koin. It uses the OkHttpClient registered under the
 * authClient qualifier and the Gson registered without a qualifier for JSON conversion.
 */
package app.di2

import com.google.gson.Gson
import app.config.Backend
import app.energy2.EnergyApi
import modules.AuthModule
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AuthApiDefinition2(
    val moduleInstance: AuthModule
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val client = scope.get<OkHttpClient>(named("authClient"))
        val gson = scope.get<Gson>()
        // A new Retrofit and service proxy are built on every invoke, and every EnergyApi call is
        // sent through the authClient instance.
        return Retrofit.Builder()
            .baseUrl(Backend.url("https://app.api.example/"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
            .create(EnergyApi::class.java)
    }
}
