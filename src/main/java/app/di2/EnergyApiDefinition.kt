package app.di2

import app.energy2.EnergyApi
import app.config.Backend
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the energy service (contracts, usage, costs, tariffs, invoices, monthly amount, product
 * list) on the authenticated client.
 */
class EnergyApiDefinition : Function2<Scope, ParametersHolder, EnergyApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): EnergyApi {
        val client = scope.get<OkHttpClient>(named("authClient"))
        val gson = scope.get<Gson>()
        return Retrofit.Builder()
            .baseUrl(Backend.url("https://app.api.example/"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
            .create(EnergyApi::class.java)
    }
}
