package app.di2

import app.config.Backend
import app.timeline.TimelineService
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the timeline service (items, mark read, counters) on the authenticated client.
 */
class TimelineServiceDefinition : Function2<Scope, ParametersHolder, TimelineService> {
    override fun invoke(scope: Scope, params: ParametersHolder): TimelineService {
        val client = scope.get<OkHttpClient>(named("authClient"))
        val gson = scope.get<Gson>()
        return Retrofit.Builder()
            .baseUrl(Backend.url("https://app.api.provider.example/"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
            .create(TimelineService::class.java)
    }
}
