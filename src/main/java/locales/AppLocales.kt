package locales

import app.locale.LocaleUtil
import java.util.Locale

/** The locales the app formats with, as the tariffs details name them. */
object AppLocales {
    /** Dates are shown in Dutch ([LocaleUtil.locale]) whatever the device's locale. */
    val dateLocale: Locale get() = LocaleUtil.locale
}
