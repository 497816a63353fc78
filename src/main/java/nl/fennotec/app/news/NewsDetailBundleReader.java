/*
 * Reads the NewsDetail serialized under the "NewsDetailKey" entry of a bundle, using the typed
 * lookup.
 */
package nl.fennotec.app.news;

import android.os.Bundle;

import java.io.Serializable;

import nl.fennotec.app.domain.news.model.NewsDetail;

public final class NewsDetailBundleReader {

    public static Serializable readNewsDetail(Bundle bundle) {
        return bundle.getSerializable("NewsDetailKey", NewsDetail.class);
    }
}
