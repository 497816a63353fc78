// Stand-in for an obfuscated name a shrunk build gave Retrofit's @GET annotation.
package px

typealias f_2 = retrofit2.http.GET
