/*
 * Shows an update prompt for the VersionUpdateType passed in the launching intent. Texts come from
 * UpdateViewModel and optional images from UpdateState, both resolved from Bouncer's Koin
 * application. The type decides which controls show: the preferred case offers update, cancel and
 * close, while the required cases drop cancel and hide close. Update opens the store page, and
 * cancel and close act as a back press.
 */
package com.jalsanix.utility.bouncer.scenario.versioncheck.view

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.jalsanix.utility.bouncer.Bouncer
import com.jalsanix.utility.bouncer.databinding.ActivityUpdateBinding
import com.jalsanix.utility.bouncer.scenario.versioncheck.domain.model.VersionUpdateType
import com.jalsanix.utility.utils.android.extensions.goToAppPlayStore
import com.jalsanix.utility.utils.android.extensions.gone
import com.jalsanix.utility.utils.android.extensions.show
import config.UpdateState
import config.UpdateViewModel
import image.load
import org.koin.core.component.KoinComponent

internal class UpdateActivity : AppCompatActivity(), KoinComponent {

    // Resolved from Bouncer's own Koin application instead of the global one
    private val viewModel by Bouncer.koinApplication.koin.inject<UpdateViewModel>()
    private val images by Bouncer.koinApplication.koin.inject<UpdateState>()
    lateinit var ui: ActivityUpdateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Zero animation values make the screen appear without a transition.
        overridePendingTransition(0, 0)
        ui = ActivityUpdateBinding.inflate(this.layoutInflater)
        setContentView(ui.root)

        // The extra is mandatory, and requireNotNull throws if it is absent or not a
        // VersionUpdateType. API 33 and above read it through UpdateTypeExtras, and older versions
        // cast the serializable extra under this key.
        val updateType = requireNotNull(
            if (Build.VERSION.SDK_INT >= 33) {
                UpdateTypeExtras.get(intent)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("UPDATE_TYPE_EXTRA") as? VersionUpdateType
            }
        )

        when (updateType) {
            VersionUpdateType.APP_UPDATE_PREFERRED -> {
                ui.title.text = viewModel.infoTitle
                ui.message.text = viewModel.infoMessage
                ui.update.show()
                ui.cancel.show()
                ui.close.show()
            }

            VersionUpdateType.APP_UPDATE_REQUIRED -> {
                ui.title.text = viewModel.appTitle
                ui.message.text = viewModel.appMessage
                ui.update.show()
                ui.cancel.gone()
                // INVISIBLE rather than gone hides close while keeping its space in the layout.
                ui.close.visibility = View.INVISIBLE
            }

            VersionUpdateType.OS_UPDATE_REQUIRED -> {
                ui.title.text = viewModel.osTitle
                ui.message.text = viewModel.osMessage
                ui.update.gone()
                ui.cancel.gone()
                ui.close.visibility = View.INVISIBLE
            }
        }

        // Each image loads only when UpdateState provides one; otherwise the view stays as
        // inflated.
        images.image?.let { ui.image.load(it) }
        images.closeImage?.let { ui.close.load(it) }

        ui.update.setOnClickListener { goToAppPlayStore() }
        ui.update.text = viewModel.updateButtonText

        ui.cancel.setOnClickListener { onBackPressed() }
        ui.cancel.text = viewModel.cancelButtonText

        ui.close.setOnClickListener { onBackPressed() }
    }
}
