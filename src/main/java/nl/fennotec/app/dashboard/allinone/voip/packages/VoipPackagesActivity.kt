/*
 * Hosts the phone-packages screen. onCreate registers two fragment result listeners, then sets
 * Compose content that draws VoipPackagesScreen with a lazily built event handler and a Koin view
 * model. The injected presenter is told about each resume before the activity's own resume runs.
 * Other screens open the activity through start, which uses a plain explicit Intent.
 */
package nl.fennotec.app.dashboard.allinone.voip.packages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.r0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.google.android.exoplayer2.b0_2
import com.google.android.exoplayer2.c0_2
import compose.ComposeHelpers
import app.main.ComposeActivity
import nl.fennotec.app.dashboard.allinone.voip.VoipPackagesActivityHolder
import nl.fennotec.app.presentation.dashboard.allinone.voip.packages.VoipPackagesAllInOneScreen
import nl.fennotec.app.presentation.dashboard.allinone.voip.packages.VoipPackagesViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class VoipPackagesActivity : ComposeActivity() {
    /**
     * Built on first use inside composition; after that, every recomposition gets the same
     * instance.
     */
    private val eventHandler by lazy {
        // ReviewFactory's kind 1 (its other kinds build the app-review prompt and a tariff
        // callback, which are not in the build).
        VoipPackagesActivityHolder(this)
    }

    /**
     * Koin resolves this on first access, which here happens in the first onResume.
     */
    internal val presenter: VoipPackagesAllInOneScreen by inject()

    /**
     * Koin view model held in this activity's ViewModelStore, so it survives configuration
     * changes.
     */
    internal val viewModel: VoipPackagesViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both listeners use this activity as lifecycle owner. Results are therefore delivered
        // only while it is at least started, and the listeners are removed when it is destroyed.
        this.supportFragmentManager.setFragmentResultListener("onConfirm", this, b0_2(3, this))
        this.supportFragmentManager.setFragmentResultListener("onCancelDismiss", this, c0_2(this))

        ComposeHelpers.setActivityContent(this, composableLambdaInstance(1676921023, true) { composer: Composer, changed: Int ->
            // Skip drawing when the inputs are unchanged and the composer allows skipping
            if ((changed and 0xb) != 2 || !composer.skipping) {
                // For example, changed 2 masks to 2, so drawing is skipped only when the composer
                // is skipping. Changed 3 masks to 3 and always draws.
                VoipPackagesScreen(
                    this.eventHandler as VoipPackagesActivityHolder,
                    this.viewModel as VoipPackagesViewModel,
                    r0_2.c,
                    composer,
                    456,
                    0
                )
            } else {
                composer.skipToGroupEnd()
            }
        })
    }

    override fun onResume() {
        presenter.onResume()
        super.onResume()
    }

    companion object {
        const val NO_FLAGS2 = 0

        /** Opens the phone packages. */
        fun start(context: Context) = context.startActivity(Intent(context, VoipPackagesActivity::class.java))
    }
}
