package nl.fennotec.app.generic.content.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.main.ComposeActivity
import nl.fennotec.app.R

class ContentPageActivity : ComposeActivity(R.layout.activity_fragment_container) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty page id instead of null.
        val pageId = intent.getStringExtra(PAGE_ID_EXTRA).orEmpty()

        // The transaction runs only on the first onCreate; after a configuration change the
        // fragment manager restores the page itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fragment_container,
                    ContentPageFragment.Factory.newInstance(pageId, isFirstPage = true)
                )
                .commit()
        }
    }

    /**
     * Callers should build the intent here so the extra key stays private to this class.
     */
    object IntentFactory {

        @JvmStatic
        fun createIntent(context: Context, pageId: String): Intent {
            return Intent(context, ContentPageActivity::class.java).apply {
                putExtra(PAGE_ID_EXTRA, pageId)
            }
        }
    }

    companion object {
        private const val PAGE_ID_EXTRA = "PAGE_ID_EXTRA"

        /** The request code the navigators read before starting this screen. */
        const val DEFAULT_CODE = 0

        /** The intent of the content page [contentPageId], as the settings open their information pages. */
        fun createIntent(context: Context, contentPageId: String): Intent = IntentFactory.createIntent(context, contentPageId)
    }
}
