/*
 * Produces an OkHttpClient.Builder started from a fresh OkHttpClient. The builder fields x, y and
 * z are all set from Timeouts.durationMillis with TimeUnit.SECONDS, and a ContextInterceptor built
 * from the scope's Android Context is passed to a. The builder itself is what invoke returns.
 */
package app.di2

import android.content.Context
import functions.Function2
import http.Timeouts
import interceptor.ContextInterceptor
import nl.fennotec.app.AppMarker
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import parameters.InjectedParameters
import java.util.concurrent.TimeUnit

class OkHttpClientDefinition2(
    val moduleInstance: AppMarker,
) : Function2<Scope, InjectedParameters, Any> {
    override fun invoke(scope: Scope, params: InjectedParameters): Any {
        // The Context must be defined in the scope. It is resolved first, before any client or
        // builder is created.
        val context: Context = scope.get(Context::class, null, null)
        val client = OkHttpClient()
        val builder = OkHttpClient.Builder(client)
        val unit = TimeUnit.SECONDS
        // The three builder timeouts get the same duration.
        builder.x = Timeouts.durationMillis(unit)
        builder.y = Timeouts.durationMillis(unit)
        builder.z = Timeouts.durationMillis(unit)
        builder.a(ContextInterceptor(context))
        return builder
    }
}
