package nl.fennotec.app.dashboard.mobile.simcard

import android.os.Bundle
import androidx.fragment.app.commit
import app.main.ComposeActivity
import nl.fennotec.app.R

/**
 * Hosts SimCardFragment in the shared fragment container layout; the activity itself draws
 * nothing.
 */
internal class SimCardActivity : ComposeActivity(R.layout.activity_fragment_container) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the fragment on first creation only; when the activity is recreated the restored one is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.fragment_container, SimCardFragment())
            }
        }
    }
}
