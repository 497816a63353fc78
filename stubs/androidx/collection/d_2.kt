// Stand-in for an obfuscated class the app's minifier placed in androidx.collection: androidx.core's
// ContextCompat.getDrawable.
package androidx.collection

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

object d_2 {
    /** The drawable (or mipmap) [resId] for the context's theme, or null. */
    @JvmStatic
    fun l(context: Context, @DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)
}
