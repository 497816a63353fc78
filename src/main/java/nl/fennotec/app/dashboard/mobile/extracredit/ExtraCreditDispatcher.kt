/*
 * Two unrelated jobs share one two-argument function. Kind 0 forwards a selected step to a
 * selection callback. Any other kind builds the mobile API client from a scope.
 */
package nl.fennotec.app.dashboard.mobile.extracredit

import app.config.Backend
import api2.MobileApi
import com.google.gson.Gson
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.model.StepUIModel
import okhttp3.OkHttpClient
import retrofit2.Retrofit

// Kind 0 forwards a selected amount, kind 1 creates the mobile API (extra credit, extra data,
// payments, SIM) for the dependency module.
class ExtraCreditDispatcher(private val kind: Int, private val origin: Any) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onSelectedAmount = origin as (StepUIModel<*>) -> Unit
                // The step is cast without checking its type argument, so the callback receives
                // whatever step was passed, and the branch always returns Unit.
                val amount = p1 as StepUIModel<*>
                onSelectedAmount.invoke(amount)
                return Unit
            }
            else -> {
                val scope = p1 as org.koin.core.scope.a_2
                // Uses the OkHttpClient registered under the authClient qualifier rather than an
                // unqualified one. The Gson instance comes from the same scope.
                val authClient = scope.get<OkHttpClient>(ix.b_2("authClient"))
                val gson = scope.get<Gson>()
                // The base address goes through Backend.url before it is used, and the scope's
                // Gson instance feeds the converter factory.
                return Retrofit.Builder().baseUrl(Backend.url("https://app.api.example/")).addConverterFactory(ox.a_2.c(gson)).client(authClient).build()
                    .create(MobileApi::class.java)
            }
        }
    }

}
