// Stand-in for the obfuscated name the app's minifier gave Lottie Compose's LottieAnimationState
// in the app's compiled code, and its j() (the animation's progress), handing on to Lottie.
package com.airbnb.lottie.compose

typealias c_2 = LottieAnimationState

/** The animation's progress, from 0 to 1. */
fun LottieAnimationState.j(): Float = progress
