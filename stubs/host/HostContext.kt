// Stand-in for the name the app's minifier gave the Android activity class the app's screens run in
// (obfuscated `host.HostContext`): it is android.app.Activity.
package host

typealias HostContext = android.app.Activity
