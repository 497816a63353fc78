/*
 * Proceeds with the request and logs method, path and status at info level. It adds an error entry
 * for transport failures and for non-2xx answers, and passes the response or exception on
 * unchanged.
 */
package logging

import app.ui.state.ContactPersonCache
import java.io.IOException
import nl.fennotec.app.data.generic.logging.ExtensiveNetworkLoggingException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs every backend call with its outcome. A call that fails (no answer, or an error status) is
 * reported as an error naming the logged-in contact person, so a report can be traced to a user.
 */
class LoggingInterceptor(private val contactPersonCache: ContactPersonCache) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Only the encoded path is used, so query strings stay out of the log lines.
        val call = "${request.method} ${request.url.encodedPath}"
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            Logger.error(ExtensiveNetworkLoggingException(contactPersonCache.get()?.value, "$call failed", e))
            // Rethrown, so the caller still sees the failure after it is logged.
            throw e
        }
        Logger.log("$call: ${response.code}")
        // isSuccessful covers codes 200 to 299. A 404, for example, is logged twice: once at info,
        // once as an error.
        if (!response.isSuccessful) {
            Logger.error(ExtensiveNetworkLoggingException(contactPersonCache.get()?.value, "$call answered ${response.code}", null))
        }
        return response
    }
}
