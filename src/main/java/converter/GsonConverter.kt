package converter

/** Retrofit's Gson converter factory. */
typealias GsonConverter = retrofit2.converter.gson.GsonConverterFactory
