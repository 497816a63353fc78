// Stand-in for an obfuscated name a shrunk build gave Gson's @SerializedName annotation.
package ff

typealias b_2 = com.google.gson.annotations.SerializedName
