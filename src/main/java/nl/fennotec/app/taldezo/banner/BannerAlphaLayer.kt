/*
 * Each time a graphics layer is passed in, hands it the current float from alphaState through its
 * b method.
 */
package nl.fennotec.app.taldezo.banner

import androidx.compose.runtime.a3_2
import androidx.compose.ui.graphics.s1_2
import lowered.*

class BannerAlphaLayer(val alphaState: a3_2<Float>) : (s1_2) -> Unit
{
    override fun invoke(graphicsLayer: s1_2) 

    {
        graphicsLayer.b(alphaState.value)
    }
}
