package app.di2

import app.config.Backend
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import token.TokenApi

/**
 * Builds the identity server's token API. It runs on the regular client: the token calls carry no
 * bearer token, and a 401 there must not start another token refresh.
 */
class TokenApiDefinition : Function2<Scope, ParametersHolder, TokenApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): TokenApi {
        val client = scope.get<OkHttpClient>(named("regularClient"))
        val gson = scope.get<Gson>()
        return Retrofit.Builder()
            .baseUrl(Backend.url("https://accounts.provider.example/"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
            .create(TokenApi::class.java)
    }
}
