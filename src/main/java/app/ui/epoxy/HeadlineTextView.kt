/*
 * A text view that applies the BtHeadline6Dark text appearance and padding from the spacing_24,
 * spacing_0 and spacing_16 resources at construction; setTitle only replaces the shown text.
 */
package app.ui.epoxy

import android.content.Context
import androidx.appcompat.widget.f0_2
import nl.fennotec.app.R
import ui.setPaddingResources

class HeadlineTextView(
    context: Context
) : f0_2(context, null, 0) {

    init {
        setTextAppearance(R.style.BtHeadline6Dark)
        // The right padding is zero.
        setPaddingResources(
            R.dimen.spacing_24,
            R.dimen.spacing_0,
            R.dimen.spacing_16
        )
    }

    fun setTitle(text: CharSequence) {
        this.text = text
    }
}
