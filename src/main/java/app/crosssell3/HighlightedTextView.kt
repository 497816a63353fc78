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
        // Spans are given as pairs of text and styles: the page body gets a yellow background with
        // bold, and the address footer gets only bold.
        a0_2.r(
            this,
            data.page.text,
            listOf(
                data.page.body to listOf(
                    BackgroundColorSpan(context.getColor(R.color.primary_yellow)),
                    StyleSpan(Typeface.BOLD)
                ),
                data.address.footer to listOf(StyleSpan(Typeface.BOLD))
            )
        )
    }
}
