/*
 * Reads the NewsDetail put as a serializable extra under "NewsDetailKey" in an intent, using the
 * typed lookup.
 */
package nl.fennotec.app.news;

import android.content.Intent;

import java.io.Serializable;

import nl.fennotec.app.domain.news.model.NewsDetail;

public final class NewsDetailIntentReader {

    public static Serializable readNewsDetail(Intent intent) {
        return intent.getSerializableExtra("NewsDetailKey", NewsDetail.class);
    }
}
