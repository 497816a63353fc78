/*
 * Binds four nullable values (description, highlighted flag, key and value) onto a row of three
 * text views and one highlight view. Each branch of setVariable stores its value, sets one dirty
 * bit under a lock and requests a rebind. executeBindings later takes and clears all bits in one
 * locked step, then updates only the views whose own bit, or the rebind-everything bit, is set.
 */
package nl.fennotec.app.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.n2_2
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import text.TextBindingAdapter
import nl.fennotec.app.R

open class ViewKeyValueBindingImpl(
    bindingComponent: DataBindingComponent?,
    root: View
) : ViewKeyValueBinding(root, bindingComponent) {
    // Bits: 1 description, 2 highlighted, 4 key, 8 value, 16 rebind everything
    var dirtyFlags: Long = -1L
    val highlightView: View
    val textView3: TextView
    val textView4: TextView
    val textView5: TextView

    public final override fun executeBindings() {
        var j: Long
        // Copying and clearing the flags in one synchronized block means a setter running during a
        // binding pass sets a fresh bit and asks for another pass, so its change is not lost.
        synchronized(this) {
            j = dirtyFlags
            dirtyFlags = 0L
        }
        val description = this.description
        val highlighted = this.highlighted
        val key = this.key
        val value = this.value
        // Each mask is a field's bit plus 16. For example, after invalidateAll j is 16, and 17 and
        // 16 is nonzero, so the description is written even though bit 1 was never set.
        val j2 = 17L and j
        val j3 = 18L and j
        val j1 = j and 24L
        // 20 is the key bit 4 plus 16.
        if ((20L and j) != 0L) {
            TextBindingAdapter.setTextIfChanged(textView4, key)
        }
        if (j1 != 0L) {
            TextBindingAdapter.setTextIfChanged(textView5, value)
            n2_2.e(textView5, value)
        }
        if (j2 != 0L) {
            TextBindingAdapter.setTextIfChanged(textView3, description)
        }
        if (j3 != 0L) {
            val view = highlightView
            // 0 and 8 are View.VISIBLE and View.GONE, so a null highlighted counts as false and
            // hides the view.
            view.visibility = if (highlighted == true) 0 else 8
        }
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) { return if (dirtyFlags != 0L) true else false }
    }

    /**
     * Returns false for any id other than 12, 11, 4 and 5, so the caller learns the variable is
     * unknown. For a known id, obj is cast to that field's type, and the cast throws if obj has
     * another type.
     */
    final override fun setVariable(i: Int, obj: Any?): Boolean {
        if (12 == i) {
            description = obj as String?
            synchronized(this) { dirtyFlags = dirtyFlags or 1 }
            notifyPropertyChanged(12)
            requestRebind()
        } else if (11 == i) {
            highlighted = obj as Boolean?
            synchronized(this) { dirtyFlags = dirtyFlags or 2 }
            notifyPropertyChanged(11)
            requestRebind()
        } else if (4 == i) {
            key = obj as String?
            synchronized(this) { dirtyFlags = dirtyFlags or 4 }
            notifyPropertyChanged(4)
            requestRebind()
        } else {
            if (5 != i) {
                return false
            }
            value = obj as String?
            synchronized(this) { dirtyFlags = dirtyFlags or 8 }
            notifyPropertyChanged(5)
            requestRebind()
        }
        return true
    }

    final override fun invalidateAll() {
        // Assigning instead of or-ing is enough, because bit 16 alone already matches every mask
        // in executeBindings.
        synchronized(this) { dirtyFlags = 0x10 }
        requestRebind()
    }

    public final override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        return false
    }

    init {
        // mapBindings collects the five views of the inflated layout, and the index order here
        // fixes which text view shows which field.
        val objs: Array<Any?> = ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null)

        (objs[0] as LinearLayout).tag = null
        textView4 = objs[1] as TextView
        textView4.tag = null
        textView5 = objs[2] as TextView
        textView5.tag = null
        textView3 = objs[3] as TextView
        textView3.tag = null
        highlightView = objs[4] as View
        highlightView.tag = null
        root.setTag(R.id.dataBinding, this)
        // Replaces the initial -1 with 16, so the first executeBindings fills every view.
        invalidateAll()
    }
}
