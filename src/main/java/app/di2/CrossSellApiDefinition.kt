package app.di2

import app.config.Backend
import com.google.gson.Gson
import crosssell.api.CrossSellApi
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the cross-sell service (offers and combined discount) on the authenticated client.
 */
class CrossSellApiDefinition : Function2<Scope, ParametersHolder, CrossSellApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): CrossSellApi {
        val client = scope.get<OkHttpClient>(named("authClient"))
        val gson = scope.get<Gson>()
        return Retrofit.Builder()
            .baseUrl(Backend.url("https://app.api.example/"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
            .create(CrossSellApi::class.java)
    }
}
