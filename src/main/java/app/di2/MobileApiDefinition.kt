package app.di2

import api2.MobileApi
import app.config.Backend
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the mobile service (usage, bundles, SIM, invoices, extra data and credit, subscriptions)
 * on the authenticated client.
 */
class MobileApiDefinition : Function2<Scope, ParametersHolder, MobileApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): MobileApi {
        val client = scope.get<OkHttpClient>(named("authClient"))
        val gson = scope.get<Gson>()
        return Retrofit.Builder()
            .baseUrl(Backend.url("https://app.api.example/"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
            .create(MobileApi::class.java)
    }
}
