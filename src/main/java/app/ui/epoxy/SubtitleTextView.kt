/*
 * A text view with the BtSubtitle1Dark text appearance and default padding from the spacing_8,
 * spacing_16 and spacing_8 resources. setTopPadding changes only the padding and can switch
 * between the default and a custom top.
 */
package app.ui.epoxy

import android.content.Context
import androidx.appcompat.widget.f0_2
import nl.fennotec.app.R
import ui.setPaddingResources

class SubtitleTextView(
    context: Context
) : f0_2(context, null, 0) {

    init {
        setTextAppearance(R.style.BtSubtitle1Dark)
        setPaddingResources(
            R.dimen.spacing_8,
            R.dimen.spacing_16,
            R.dimen.spacing_8
        )
    }

    fun setSubtitle(text: CharSequence) {
        this.text = text
    }

    fun setTopPadding(paddingTopDimenRes: Int?) {
        // Null restores exactly the padding set in init, so it undoes an earlier custom top
        // padding.
        if (paddingTopDimenRes == null) {
            setPaddingResources(
                R.dimen.spacing_8,
                R.dimen.spacing_16,
                R.dimen.spacing_8
            )
        } else {
            // The argument becomes the top padding, and the bottom padding drops to zero.
            setPaddingResources(
                paddingTopDimenRes,
                R.dimen.spacing_16,
                R.dimen.spacing_0
            )
        }
    }
}
