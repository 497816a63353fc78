// Stand-in for the obfuscated name a shrunk build gave androidx.compose.animation.core.Easing,
// which the tree's keyframe classes name.
package androidx.compose.animation.core

typealias b0_2 = Easing
