// Stand-in for the Phrase over-the-air translations SDK's translation service (not served by any
// registry): only what the tree's SDK code reads, the store of fetched versions; there is no
// Phrase server to fetch from.
package com.ixmevel.android.sdk

import android.content.Context

class TranslationService(context: Context) {
    val versionStore = VersionStore(context.getSharedPreferences("phrase_version_store", Context.MODE_PRIVATE))
}
