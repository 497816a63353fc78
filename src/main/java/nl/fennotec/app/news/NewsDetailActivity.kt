/*
 * Reads a NewsDetail from the launching intent and hosts a NewsDetailFragment that shows it in the
 * fragment container layout. On API 33 and above the intent is read through
 * NewsDetailIntentReader. Older releases use the deprecated getSerializableExtra with a safe cast.
 * The detail is then put into the fragment's arguments under the same key the fragment reads back.
 */
package nl.fennotec.app.news

import android.os.Build
import android.os.Bundle
import app.main.ComposeActivity
import nl.fennotec.app.R
import nl.fennotec.app.domain.news.model.NewsDetail

class NewsDetailActivity : ComposeActivity(R.layout.activity_fragment_container) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireNotNull throws IllegalArgumentException when the extra is missing or has another
        // type, so the activity fails at creation instead of showing an empty screen.
        val newsDetail = requireNotNull(
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    NewsDetailIntentReader.readNewsDetail(intent)
                }
                else -> {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra(NewsDetailFragment.ARG_NEWS_DETAIL_ITEM) as? NewsDetail
                }
            },
        )

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one and adding again would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(
                R.id.fragment_container,
                NewsDetailFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(NewsDetailFragment.ARG_NEWS_DETAIL_ITEM, newsDetail)
                    }
                },
                null,
            )
            commit()
        }
    }
}
