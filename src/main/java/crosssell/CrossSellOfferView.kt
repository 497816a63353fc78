/*
 * Builds one offer row in code: an address line, the offer text and an open button, stacked
 * vertically. setModel and setOnOpenClick change separate children, so they can be called in
 * either order and again on the same view. Each setModel call sets the address visibility and both
 * texts afresh, so nothing from an earlier model stays behind.
 */
package crosssell

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import app.dashboard.offers.DashboardCrossSellOfferHeaderUiModel
import app.ui.epoxy.CaptionTextView
import app.ui.epoxy.SubtitleTextView
import nl.fennotec.app.R
import nl.fennotec.app.domain.product.ProductType

/**
 * One cross-sell offer in the combined discount list: the address it is for, what the offer
 * brings and a button that opens it.
 */
class CrossSellOfferView(context: Context) : LinearLayout(context) {
    private val address = SubtitleTextView(context)
    private val body = CaptionTextView(context)
    private val openButton = Button(context)

    init {
        orientation = VERTICAL
        addView(address)
        addView(body)
        openButton.setText(R.string.dashboard_cross_sell_offer_button)
        // Without explicit params a vertical LinearLayout gives a child full width, as the two
        // text views get here; wrap-content keeps the button only as wide as its label.
        addView(openButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setModel(model: DashboardCrossSellOfferHeaderUiModel) {
        // An offer without an address shows no address line.
        val offerAddress = model.crossSellOffer.address
        if (offerAddress == null) {
            address.visibility = View.GONE
        } else {
            // Visibility is set back to VISIBLE here because a reused view may still be GONE from
            // an earlier model that had no address.
            address.visibility = View.VISIBLE
            // House number 12 with extension "A" gives "12-A"; a null or empty extension leaves
            // just "12", so no hyphen is left hanging.
            val number = offerAddress.houseNumberExtension
                ?.takeIf { it.isNotEmpty() }
                ?.let { "${offerAddress.houseNumber}-$it" }
                ?: offerAddress.houseNumber.toString()
            address.setSubtitle("${offerAddress.streetName} $number, ${offerAddress.city}")
        }
        // The when has no else branch, so it has to cover every ProductType; a new product type
        // stops compilation here until it gets its own text.
        body.setTitle(
            context.getString(
                when (model.crossSellOffer.productType) {
                    ProductType.Energy -> R.string.dashboard_cross_sell_offer_body_energy
                    ProductType.AllInOne -> R.string.dashboard_cross_sell_offer_body_all_in_one
                    ProductType.Mobile -> R.string.dashboard_cross_sell_offer_body_mobile
                }
            )
        )
    }

    /**
     * A null handler leaves the button without a listener.
     */
    fun setOnOpenClick(onOpenClick: (() -> Unit)?) {
        openButton.setOnClickListener(onOpenClick?.let { click -> OnClickListener { click() } })
    }
}
