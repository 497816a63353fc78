// Stand-in for an obfuscated class the app's minifier placed in package ox: Retrofit's
// GsonConverterFactory, whose create() it renamed c().
package ox

import com.google.gson.Gson
import retrofit2.converter.gson.GsonConverterFactory

object a_2 {
    @JvmStatic
    fun c(gson: Gson): GsonConverterFactory = GsonConverterFactory.create(gson)
}
