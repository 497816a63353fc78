// Stand-in for an obfuscated name the app's minifier gave the lifecycle library's ViewModelStore.
package androidx.lifecycle

typealias y0_2 = ViewModelStore
