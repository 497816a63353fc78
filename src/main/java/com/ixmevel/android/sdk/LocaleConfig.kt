package com.ixmevel.android.sdk

import translations.Translations
import java.util.Locale

/**
 * Configuration for the locale bundle being used.
 */
class LocaleConfig(name: String?, val translations: Translations?, val locale: Locale)
