// Stand-in for the obfuscated names that the app's minifier gave two androidx.fragment members in
// the app's compiled code: G0(manager, tag) is DialogFragment.show(manager, tag) and L0() is
// FragmentActivity.getSupportFragmentManager(), handing on to the real library.
package androidx.fragment.app

fun DialogFragment.G0(manager: FragmentManager, tag: String?) = show(manager, tag)

fun FragmentActivity.L0(): FragmentManager = supportFragmentManager

/** q0() is Fragment.requireActivity() under the minifier's name. */
fun Fragment.q0(): FragmentActivity = requireActivity()
