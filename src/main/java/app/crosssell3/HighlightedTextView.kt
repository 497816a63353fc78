package app.crosssell3

import android.content.Context
import android.graphics.Typeface
import android.text.style.BackgroundColorSpan
import android.text.style.StyleSpan
import androidx.appcompat.widget.f0_2
import androidx.compose.foundation.a0_2
import app.crosssell4.CrossSellPageUiModel
import nl.fennotec.app.R

class HighlightedTextView(context: Context) : f0_2(context, null) {

    init {
        // Set in init so that the style applies before setModel adds spans over the text.
        setTextAppearance(R.style.BtBody2Dark)
    }

    fun setModel(data: CrossSellPageUiModel) {
        // Spans are given as pairs of text and styles: the combined discount gets a yellow
        // background with bold, and the footer gets only bold.
        a0_2.r(
            this,
            data.page.body,
            listOf(
                data.page.combinedDiscount to listOf(
                    BackgroundColorSpan(context.getColor(R.color.primary_yellow)),
                    StyleSpan(Typeface.BOLD)
                ),
                data.page.footer to listOf(StyleSpan(Typeface.BOLD))
            )
        )
    }
}
