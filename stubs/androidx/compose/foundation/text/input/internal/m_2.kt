// Stand-in for an obfuscated helper object (outlined code) in this package: only the members
// FennoTec calls, handing on to the real API.
package androidx.compose.foundation.text.input.internal

import java.lang.reflect.Field

object m_2 {
    /** The declared `mResources` field of [contextClass] (Phrase swaps a ContextImpl's resources through it). */
    @JvmStatic
    fun f(contextClass: Class<*>): Field = contextClass.getDeclaredField("mResources")

    /** Whether [c] is a currency symbol (CurrencyFormatter drops these to leave the bare amount). */
    @JvmStatic
    fun m(c: Char): Boolean = c.category == CharCategory.CURRENCY_SYMBOL
}
