/*
 * Inflates an advantage item into a ConstraintLayout. setTitle writes the title directly, while
 * setBody passes a nullable body to a0_2.s together with the body view.
 */
package app.crosssell3

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.foundation.a0_2
import androidx.constraintlayout.widget.ConstraintLayout
import nl.fennotec.app.databinding.ViewCrossSellAdvantageBinding

class CrossSellAdvantageView(context: Context) : ConstraintLayout(context) {

    val binding: ViewCrossSellAdvantageBinding =
        ViewCrossSellAdvantageBinding.inflate(LayoutInflater.from(context), this)

    fun setTitle(data: CharSequence) {
        binding.title.setText(data)
    }

    fun setBody(cs: CharSequence?) {
        a0_2.s(binding.body, cs)
    }
}
