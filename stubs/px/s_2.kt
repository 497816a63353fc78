// Stand-in for an obfuscated name a shrunk build gave Retrofit's @Path annotation.
package px

typealias s_2 = retrofit2.http.Path
