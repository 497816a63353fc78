// Stand-in for an obfuscated name a shrunk build gave Koin's ParametersHolder, the parameters a
// definition's factory function receives.
package hx

typealias a_2 = org.koin.core.parameter.ParametersHolder
