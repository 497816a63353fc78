// Stand-in for an obfuscated kotlinx.coroutines flow factory (package cx): b_2() makes the hot flow
// that Bouncer keeps for its events, handing on to the real MutableSharedFlow().
package cx

import kotlinx.coroutines.flow.MutableSharedFlow

fun b_2(): MutableSharedFlow<Any> = MutableSharedFlow()
