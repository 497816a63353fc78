// Stand-in for obfuscated Play services measurement (Firebase Analytics) flag classes, which no
// registry serves: xa_2.b supplies the flag set wa_2, whose c() tells whether the flag is on. With
// no measurement service there are no server-side flags, so the flag is off.
package com.google.android.gms.internal.measurement

import com.google.common.base.Supplier

interface wa_2 {
    fun c(): Boolean
}

object xa_2 {
    @JvmField
    val b: Supplier<wa_2> = Supplier {
        object : wa_2 {
            override fun c(): Boolean = false
        }
    }
}
