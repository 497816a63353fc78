// Stand-in for the card view of the neumorphism library (soup.neumorphism, not served by any
// registry): the offer layouts use it only as the frame around their content.
package soup.neumorphism

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A plain FrameLayout in this stub, drawing none of the neumorphic shape background or shadows
 * that the library's card view draws.
 */
class NeumorphCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
