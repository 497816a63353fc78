/*
 * Builds one of two Retrofit services by kind and pairs each with the module object it expects.
 * Kind 0 gives AllInOneApi over the authClient, and any other kind gives AccountsApi over the
 * regularClient. The cast on moduleInstance runs first, so a kind and module that don't match
 * throw ClassCastException before anything is resolved.
 */
package app.di2

import accountsapi.AccountsApi
import api.AllInOneApi
import app.config.Backend
import com.google.gson.Gson
import modules.AuthModule
import modules.RegularClientModule
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// Koin factory definitions for Retrofit services, the created type is chosen by kind.
class ClientDefinitions(
    val kind: Int,
    val moduleInstance: Any,
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        0 -> {
            moduleInstance as AuthModule
            // The qualifier name must match the registered client exactly, or resolution fails.
            val client = scope.get<OkHttpClient>(named("authClient"))
            val gson = scope.get<Gson>()
            Retrofit.Builder()
                .baseUrl(Backend.url("https://app.api.example/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
                .create(AllInOneApi::class.java)
        }
        else -> {
            moduleInstance as RegularClientModule
            val client = scope.get<OkHttpClient>(named("regularClient"))
            Retrofit.Builder()
                .baseUrl(Backend.url("https://accounts.example"))
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .client(client)
                .build()
                .create(AccountsApi::class.java)
        }
    }
}
