package tf

/** The version check configuration: current app version and the remote config keys to read. */
typealias VersionRequirements = versioncheck.VersionCheckConfiguration
