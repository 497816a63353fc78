// Stand-in for an obfuscated name the app's minifier gave AndroidX AppCompat's activity: the
// activity that hosts the rate-the-app prompt's dialogs.
package g

typealias HostContext = androidx.appcompat.app.AppCompatActivity
