/*
 * Shows the energy insight screen by hosting one EnergyInsightFragment in the container layout.
 * The launching intent's price cap flag is passed on to the fragment as an argument.
 */
package nl.fennotec.app.dashboard.energy.insight

import android.os.Bundle
import androidx.fragment.app.commit
import app.main.ComposeActivity
import nl.fennotec.app.R

class EnergyInsightActivity : ComposeActivity(R.layout.activity_fragment_container) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra counts as false.
        val showMelreRo = intent.getBooleanExtra(SHOW_PRICE_CAP_KEY, false)
        // On recreation the fragment manager restores the earlier fragment, so adding it only on
        // first creation avoids a second copy.
        if (savedInstanceState == null) supportFragmentManager
            .commit {
                add(
                    R.id.fragment_container,
                    EnergyInsightFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable(EnergyInsightFragment.SHOW_PRICE_CAP_ARG, showMelreRo)
                        }
                    },
                )
            }
    }

    companion object {
        private const val SHOW_PRICE_CAP_KEY = "SHOW_PRICE_CAP_KEY"

        /** The intent flags an insight intent starts with; callers add their own on top. */
        const val DEFAULT_FLAGS = 0
    }
}
