// Stand-in for the obfuscated string-to-version helper of the semver library
// (io.github.z4kn4fein:semver): hands on to Version.parse, which throws on an invalid version.
package ih

import io.github.z4kn4fein.semver.Version

fun String.parse(strict: Boolean = true): Version = Version.parse(this, strict)
