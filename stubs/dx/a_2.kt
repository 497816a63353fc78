// Stand-in for an obfuscated Koin marker interface (org.koin.core.component.KoinComponent) that
// Bouncer's version rule and a Contentful mapper implement: hands on to the real interface.
package dx

typealias a_2 = org.koin.core.component.KoinComponent
