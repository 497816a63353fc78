package json

/** The JSON key a field is read from and written to (Gson). */
typealias JsonKey = com.google.gson.annotations.SerializedName
