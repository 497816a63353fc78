/*
 * A vertical LinearLayout built in code: a subtitle, then a row holding the terms text and the
 * accept checkbox. setOffer picks the terms string by offer kind and shows it as HTML.
 * setOnTermsChecked replaces the checkbox listener, and neither method touches the checked state.
 */
package costs

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import app.ui.epoxy.CaptionTextView
import app.ui.epoxy.SubtitleTextView
import nl.fennotec.app.R
import nl.fennotec.app.presentation.renewal.costs.model.RenewalCostsOfferArg

/**
 * The purchase option under a renewal's costs: the terms for the offer and a checkbox to accept
 * them. The checkbox starts unchecked, so whoever receives onTermsChecked keeps the acceptance.
 */
class RenewalCostsPurchaseOptionView(context: Context) : LinearLayout(context) {
    /**
     * Declared above init, so both views exist when init adds them to the row.
     */
    private val terms = CaptionTextView(context)
    private val accept = CheckBox(context)

    init {
        orientation = VERTICAL
        addView(SubtitleTextView(context).apply { setSubtitle(context.getString(R.string.renewal_terms_subtitle)) })
        // Weights 3 and 1 give the terms text three quarters of the row and the checkbox the rest.
        val row = LinearLayout(context)
        row.addView(terms, LayoutParams(0, LayoutParams.WRAP_CONTENT, 3f))
        row.addView(accept, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(row)
        // The terms hold links, so they are shown as HTML with clickable links.
        terms.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setOffer(offer: RenewalCostsOfferArg) {
        // The when has no else, so a new RenewalCostsOfferArg subtype stops this from compiling
        // until it gets a branch.
        val termsTextId = when (offer) {
            is RenewalCostsOfferArg.AllInOne -> R.string.all_in_one_renewal_terms_body
            is RenewalCostsOfferArg.Energy -> R.string.energy_renewal_terms_body
        }
        terms.setTitle(HtmlCompat.fromHtml(context.getString(termsTextId), HtmlCompat.FROM_HTML_MODE_COMPACT))
    }

    /**
     * A null callback leaves the checkbox without a listener.
     */
    fun setOnTermsChecked(onTermsChecked: ((Boolean) -> Unit)?) {
        // Replaces any earlier listener, so only the latest callback hears a change; it fires on
        // each checked change with the new state.
        accept.setOnCheckedChangeListener(
            onTermsChecked?.let { checked -> android.widget.CompoundButton.OnCheckedChangeListener { _, isChecked -> checked(isChecked) } }
        )
    }
}
