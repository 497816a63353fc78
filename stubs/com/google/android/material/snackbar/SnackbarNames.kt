// Stand-in for the obfuscated name the app's minifier gave Material's Snackbar.show() in the
// app's compiled code, handing on to the library.
package com.google.android.material.snackbar

fun Snackbar.h() = show()
