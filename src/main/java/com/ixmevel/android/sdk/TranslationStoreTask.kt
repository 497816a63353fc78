package com.ixmevel.android.sdk

import androidx.compose.ui.text.style.g_2
import api.ApiResult

/**
 * A task that stores the translations version of an API result in SharedPreferences, along with
 * the time of this update check.
 */
internal class TranslationStoreTask(
    private val apiResult: ApiResult,
    private val localeBundle: LocaleBundle,
    private val translationService: TranslationService,
) : Runnable {
    /**
     * Only Success writes anything; NotModified and Failure leave stored data untouched.
     */
    override fun run() {
        when (apiResult) {
            is ApiResult.Success -> {
                g_2.a("Store Translations Version ${apiResult.version} for ${g_2.c(localeBundle)}", null)
                val localeHash = localeBundle.getHash()
                val version = apiResult.version

                val versionStore = translationService.versionStore
                // Keyed by the bundle hash so each distribution, environment and locale
                // combination keeps its own version; apply() writes asynchronously.
                versionStore.preferences.edit().putString(localeHash, version).apply()
                // Stored as epoch seconds in string form, e.g. 1700000000123 ms becomes
                // "1700000000".
                versionStore.lastTimeCheckedForUpdate = (System.currentTimeMillis() / 1000).toString()
            }
            is ApiResult.NotModified -> {
                // noop: nothing to store
            }
            is ApiResult.Failure -> {
                // noop: nothing to store
            }
        }
    }
}
