/*
 * Reads the repository's cached translations file for a locale bundle and stores the result in the
 * repository, paired with the bundle's hash. The file is named by that hash plus ".xml". The read
 * is limited by the configured timeout unless the timeout is negative. Any failure is logged and
 * rethrown.
 */
package com.ixmevel.android.sdk.repo

import androidx.compose.ui.text.style.g_2
import com.ixmevel.android.sdk.LocaleBundle
import com.ixmevel.android.sdk.PhraseConfig
import translations.TranslationRepository
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.withTimeout

internal class ReadCachedTranslationLambda(private val localeSource: LocaleBundle, private val repository: TranslationRepository) {
    suspend operator fun invoke() {
        g_2.a("Reading cached Translations for: ${g_2.c(localeSource)}", null)

        val localeTag = localeSource.getHash()
        val localeFile = File(repository.directory, "$localeTag.xml")

        try {
            // a negative timeout reads without a time limit
            val timeout = PhraseConfig.timeout
            if (timeout >= 0L) {
                // If the read runs past the limit, a timeout cancellation is thrown, which the
                // Throwable branch below logs and rethrows.
                withTimeout(timeout) {
                    repository.cachedTranslations = localeSource.getHash() to repository.readTranslations(localeFile)
                }
            } else {
                repository.cachedTranslations = localeSource.getHash() to repository.readTranslations(localeFile)
            }
        } catch (fnfe: FileNotFoundException) {
            g_2.b("Reading cached Translation failed: No cached file ${localeFile.absoluteFile} present", null)
            throw fnfe
        } catch (e: Throwable) {
            g_2.b("Reading cached Translation failed", e)
            throw e
        }
    }
}
