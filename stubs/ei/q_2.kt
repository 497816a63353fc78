// Stand-in for an obfuscated name a shrunk build gave kotlin.Unit (q_2.a is Unit's instance):
// Retrofit calls declared to return it answer Unit, whatever body the service sends.
package ei

typealias q_2 = Unit
