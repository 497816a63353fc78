// Stand-in for the obfuscated names that the app's minifier gave two androidx.activity members in
// the app's compiled code: C() is ComponentActivity.getOnBackPressedDispatcher() and d() is
// OnBackPressedDispatcher.onBackPressed(), handing on to the real library.
package androidx.activity

fun ComponentActivity.C(): OnBackPressedDispatcher = onBackPressedDispatcher

fun OnBackPressedDispatcher.d() = onBackPressed()
