package app.di2

import app.config.Backend
import app.home.HomeApi
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the home service (contact person, customer, push devices) on the authenticated client.
 */
class HomeApiDefinition : Function2<Scope, ParametersHolder, HomeApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): HomeApi {
        val client = scope.get<OkHttpClient>(named("authClient"))
        val gson = scope.get<Gson>()
        return Retrofit.Builder()
            .baseUrl(Backend.url("https://app.api.example/"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
            .create(HomeApi::class.java)
    }
}
