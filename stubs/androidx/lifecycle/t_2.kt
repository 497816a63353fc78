// Stand-in for an obfuscated name the app's minifier gave androidx.lifecycle's LifecycleOwner.
package androidx.lifecycle

typealias t_2 = LifecycleOwner
