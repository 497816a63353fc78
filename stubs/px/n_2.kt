// Stand-in for an obfuscated name a shrunk build gave Retrofit's @PATCH annotation.
package px

typealias n_2 = retrofit2.http.PATCH
