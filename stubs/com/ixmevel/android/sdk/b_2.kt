// Stand-in for the Phrase over-the-air translations SDK (obfuscated `b_2`, the holder of its
// translations repository; not served by any registry): only the member FennoTec reads.
package com.ixmevel.android.sdk

object b_2 {
    /** The translations repository the activity delegate wraps with; null until Phrase is set up. */
    @JvmStatic
    val c: j_2?
        get() = f_2.a
}
