// Stand-in for the obfuscated text binding adapter of the data-binding library
// (androidx.databinding.adapters.TextViewBindingAdapter): hands on to the real one.
package e2

import android.widget.TextView
import androidx.databinding.adapters.TextViewBindingAdapter

object a_2 {
    /** Sets [text] on the view unless it already shows the same text. */
    @JvmStatic
    fun a(view: TextView, text: CharSequence?) = TextViewBindingAdapter.setText(view, text)
}
