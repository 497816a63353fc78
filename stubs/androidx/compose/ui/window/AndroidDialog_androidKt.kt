// Stand-in for the facade class AndroidDialog_androidKt, which Kotlin does not see, as the app's
// compiled (lowered) Compose code names it.
package androidx.compose.ui.window

typealias AndroidDialog_androidKt = AndroidDialogLowered
