// Stand-in for a minified androidx.appcompat name (obfuscated `g.d_2`): the AppCompatActivity,
// the activity type that has a support FragmentManager.
package g

typealias d_2 = androidx.appcompat.app.AppCompatActivity
