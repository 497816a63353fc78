package app.di2

import api.AllInOneApi
import app.config.Backend
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the all-in-one service (product list, dashboard, TV, VoIP, invoices, contracts, renewal)
 * on the authenticated client.
 */
class AllInOneApiDefinition : Function2<Scope, ParametersHolder, AllInOneApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): AllInOneApi {
        val client = scope.get<OkHttpClient>(named("authClient"))
        val gson = scope.get<Gson>()
        return Retrofit.Builder()
            .baseUrl(Backend.url("https://app.api.example/"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
            .create(AllInOneApi::class.java)
    }
}
