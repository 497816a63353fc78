/*
 * Shows a checkable list of versions. The activity inflates its view binding and attaches a
 * VersionAdapter whose selection callback forwards to the view model. It then hands the adapter
 * each list that the view model's versions LiveData publishes.
 */
package com.jalsanix.utility.bouncer.scenario.feature.debugging

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalsanix.utility.bouncer.databinding.ActivityFeatureNotifierDebugBinding
import di.BouncerKoinComponent
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeatureNotifierDebugActivity : AppCompatActivity(), BouncerKoinComponent {

    lateinit var ui: ActivityFeatureNotifierDebugBinding
    private val viewModel by viewModel<FeatureNotifierDebugViewModel>()

    /**
     * Lazy, because the bound reference reads viewModel when it is created, which then happens in
     * onCreate once the activity is attached.
     */
    private val adapter: VersionAdapter by lazy {
        VersionAdapter(viewModel::onVersionSelected)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ui = ActivityFeatureNotifierDebugBinding.inflate(layoutInflater)
        setContentView(ui.root)

        ui.recyclerView.adapter = adapter

        // Observing with this activity as owner stops updates after it is destroyed, and each new
        // list is diffed by the adapter.
        viewModel.versions.observe(this, adapter::submitList)
    }
}
