/*
 * Inflates the customer information field layout into this TextInputLayout as it is built, then
 * sets the text color of the edit text, if there is one, to onyx.
 */
package nl.fennotec.app.more.information

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import nl.fennotec.app.R

class CustomerInformationInputLayout(context: Context, attributeSet: AttributeSet?) :
    TextInputLayout(context, attributeSet, 0) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_customer_information_field, this, true)

        editText?.setTextColor(ContextCompat.getColor(context, R.color.onyx))
    }
}
