/*
 * Builds a SubscriptionApi for the dependency scope. It assembles a Retrofit instance from the
 * auth OkHttpClient and the shared Gson, then creates the interface implementation. Each invoke
 * builds a fresh Retrofit.
 */
package app.di2

import app.api.SubscriptionApi
import app.config.Backend
import com.google.gson.Gson
import converter.GsonConverter
import functions.Function2
import modules.ModuleInstance
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import parameters.ParametersHolder
import qualifier.StringQualifier
import retrofit2.Retrofit

class AuthApiDefinition(private val moduleInstance: ModuleInstance): Function2<Scope,ParametersHolder,SubscriptionApi> {
    override fun invoke(firstInput: Scope,secondInput: ParametersHolder): SubscriptionApi {
        val authClient = firstInput.get<OkHttpClient>(StringQualifier("authClient"))
        val gson = firstInput.get<Gson>()
        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.baseUrl(Backend.url("https://accounts.provider.example"))
        retrofitBuilder.addConverterFactory(GsonConverter.create(gson))
        // Requests from the returned interface are run by authClient instead of a default client
        // that Retrofit would otherwise create.
        retrofitBuilder.callFactory(authClient)
        val auth = retrofitBuilder.build().create(SubscriptionApi::class.java)
        return auth
    }
}
