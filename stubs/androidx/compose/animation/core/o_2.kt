// Stand-in for the obfuscated name a shrunk build gave androidx.compose.animation.core.AnimationVector
// (the vector an animation's values convert to), which the tree's keyframe classes name.
package androidx.compose.animation.core

typealias o_2 = AnimationVector
