// Stand-in for an obfuscated name the app's minifier gave Koin's Scope in its own package.
package org.koin.core.scope

typealias a_2 = Scope
