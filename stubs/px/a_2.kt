// Stand-in for an obfuscated name a shrunk build gave Retrofit's @Body annotation.
package px

typealias a_2 = retrofit2.http.Body
