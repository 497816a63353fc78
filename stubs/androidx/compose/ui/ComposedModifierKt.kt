// Stand-in for the facade class ComposedModifierKt, which Kotlin does not see, as the app's
// compiled (lowered) Compose code names it.
package androidx.compose.ui

typealias ComposedModifierKt = ComposedModifierLowered
