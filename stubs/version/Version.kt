// Stand-in for the semantic-version type of the semver library (io.github.z4kn4fein:semver) under
// the obfuscated package name the version check uses: hands on to the real class.
package version

typealias Version = io.github.z4kn4fein.semver.Version
