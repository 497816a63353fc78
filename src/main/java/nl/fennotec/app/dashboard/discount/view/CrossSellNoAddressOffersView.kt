/*
 * A plain LinearLayout that can be inflated from XML through its context-and-attributes
 * constructor, with default style 0.
 */
package nl.fennotec.app.dashboard.discount.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class CrossSellNoAddressOffersView(
    context: Context, attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet, 0)
