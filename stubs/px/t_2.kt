// Stand-in for an obfuscated name a shrunk build gave Retrofit's @Query annotation.
package px

typealias t_2 = retrofit2.http.Query
