package nl.fennotec.app.dashboard.energy.melrero

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.main.ComposeActivity
import nl.fennotec.app.R

/**
 * The activity hosts a single MelreRoFragment inside the shared fragment container layout.
 */
class MelreRoActivity : ComposeActivity(R.layout.activity_fragment_container) {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The fragment is added only on first creation; after recreation the fragment manager restores
    // it from savedInstanceState.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction()
        .add(R.id.fragment_container, MelreRoFragment())
        .commit()
    }
  }

  object IntentBuilder {

    @JvmStatic
    fun createIntent(context: Context, reorderToFront: Boolean): Intent =
      Intent(context, MelreRoActivity::class.java)
        .apply { if (reorderToFront) addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) }
  }

  companion object {
    /** The request code the navigators read before starting this screen. */
    const val DEFAULT_CODE = 0
  }
}
