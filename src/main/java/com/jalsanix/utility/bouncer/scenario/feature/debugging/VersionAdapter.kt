/*
 * Binds each VersionUIModel to a checkable row showing its version string and active state. The
 * adapter wires every row to a VersionCheckedListener that calls back into the adapter's optional
 * selection callback, and ListAdapter diffing decides which rows change when a new list is
 * submitted.
 */
package com.jalsanix.utility.bouncer.scenario.feature.debugging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalsanix.utility.bouncer.databinding.ItemVersionedFeatureBinding
import com.jalsanix.utility.bouncer.scenario.feature.debugging.model.VersionUIModel
import nl.fennotec.app.R

class VersionAdapter(
    val onVersionSelected: ((VersionUIModel) -> Unit)? = null
) : ListAdapter<VersionUIModel, VersionAdapter.VersionViewHolder>(VersionAdapter.VersionDiffCallback) {

    override fun onBindViewHolder(holder: VersionViewHolder, position: Int) {

        getItem(position)?.let { item ->
            with(holder.binding.root) {
                text = item.version
                isChecked = item.isActive
                // A fresh listener on every bind ties the row to the item it now shows, since view
                // holders are reused for other positions.
                setOnCheckedChangeListener(VersionCheckedListener(this@VersionAdapter, item))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VersionViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout parameters.
        val view = layoutInflater.inflate(R.layout.item_versioned_feature, parent, false)
        return VersionViewHolder(view)
    }

    inner class VersionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Binds to the already inflated row rather than inflating a second one.
         */
        val binding = ItemVersionedFeatureBinding.bind(view)
    }

    object VersionDiffCallback : DiffUtil.ItemCallback<VersionUIModel>() {

        /**
         * Rows match by version string alone, so two models with the same version count as one
         * item to the diff.
         */
        override fun areItemsTheSame(oldItem: VersionUIModel, newItem: VersionUIModel) =
            oldItem.version == newItem.version

        /**
         * When a row matches, equals decides whether it needs rebinding.
         */
        override fun areContentsTheSame(oldItem: VersionUIModel, newItem: VersionUIModel) =
            oldItem == newItem
    }

}
