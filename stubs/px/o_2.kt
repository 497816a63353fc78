// Stand-in for an obfuscated name a shrunk build gave Retrofit's @POST annotation.
package px

typealias o_2 = retrofit2.http.POST
