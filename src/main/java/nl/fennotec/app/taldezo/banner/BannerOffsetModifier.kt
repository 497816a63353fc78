/*
 * Ignores its argument and returns a t0.i_2 built from offsetPx and zero.
 */
package nl.fennotec.app.taldezo.banner

class BannerOffsetModifier(val offsetPx: Int) : (t0.b_2) -> t0.i_2 {

    override fun invoke(offset: t0.b_2): t0.i_2 

    {
       return t0.i_2(androidx.compose.foundation.i_2.b(offsetPx, 0))
    }
}
