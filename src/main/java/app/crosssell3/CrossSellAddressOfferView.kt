/*
 * Shows one cross-sell offer as a horizontal row inflated from its binding. A caller sets the
 * click callback, the alignment and the offer data separately, and setModel copies each offer
 * field into its own view.
 */
package app.crosssell3

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.foundation.a0_2
import app.crosssell2.CrossSellOffer
import nl.fennotec.app.databinding.ItemCrossSellAddressOfferBinding

class CrossSellAddressOfferView(context: Context) : LinearLayout(context) {

    val binding = ItemCrossSellAddressOfferBinding.inflate(LayoutInflater.from(context), this)

    var onOpenOfferClicked: (() -> Unit)? = null
        set(value) {
            // The listener captures the value being assigned. Assigning null therefore leaves a
            // listener that does nothing, instead of removing it.
            binding.openOfferButton.setOnClickListener { value?.invoke() }
            field = value
        }

    init {
        orientation = LinearLayout.HORIZONTAL
    }

    fun setLeft(left: Boolean) {
        gravity = if(left) Gravity.START else Gravity.END
    }

    fun setModel(data: CrossSellOffer) {
        binding.run {
            title.setText(data.title)
            price.setText(data.price)
            openOfferButton.setText(data.buttonText)
            a0_2.s(subtitle, data.subtitle)
            a0_2.s(body, data.body)
            a0_2.s(footer, data.footer)
            a0_2.s(pricePeriod, data.pricePeriod)
        }
    }
}
