/*
 * Reports its item to the adapter's selection callback on every checked-state change, whether the
 * row becomes checked or unchecked. Nothing happens if the adapter has no callback.
 */
package com.jalsanix.utility.bouncer.scenario.feature.debugging

import android.widget.CompoundButton
import com.jalsanix.utility.bouncer.scenario.feature.debugging.model.VersionUIModel

class VersionCheckedListener(
    private val adapter: VersionAdapter,
    private val item: VersionUIModel
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        adapter.onVersionSelected?.invoke(item)
    }
}
