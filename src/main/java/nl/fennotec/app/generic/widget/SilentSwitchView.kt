package nl.fennotec.app.generic.widget

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.Switch

class SilentSwitchView(
    context: Context,
    attributeSet: AttributeSet?,
) : Switch(context, attributeSet) {
    private var checkedChangeListener: OnCheckedChangeListener? = null

    /*
        Restore the state without notifying the OnCheckedChangeListener,
        then set the listener again.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        // Detaches the listener so restoring the checked state does not fire user callbacks.
        super.setOnCheckedChangeListener(null)
        super.onRestoreInstanceState(state)
        super.setOnCheckedChangeListener(checkedChangeListener)
    }

    /*
        Set OnCheckedChangeListener to null while checking a checkbox silently,
        then revert again.
     */
    fun setCheckedSilent(state: Boolean) {
        super.setOnCheckedChangeListener(null)
        isChecked = state
        super.setOnCheckedChangeListener(checkedChangeListener)
    }

    /**
     * The listener is stored so the silent paths can reattach it after temporarily clearing it.
     */
    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        checkedChangeListener = listener
        super.setOnCheckedChangeListener(listener)
    }
}
