// Stand-in for the obfuscated name the app's minifier gave the runtime's ComposerImpl (internal to
// the runtime) in the app's compiled (lowered) Compose code, which holds what startRestartGroup
// returns: the Composer.
package androidx.compose.runtime

/**
 * Names the Composer interface rather than the ComposerImpl class, so only Composer's members are
 * reachable through it.
 */
typealias l_2 = Composer
