// Stand-in for g0_2, the name the app's minifier gave Compose's TextStyle in this package.
package androidx.compose.ui.text

typealias g0_2 = TextStyle
