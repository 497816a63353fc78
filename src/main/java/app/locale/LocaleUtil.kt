/*
 * Gives one fixed locale under three names, so every caller formats alike.
 */
package app.locale

import java.util.Locale

/**
 * The locale the app formats amounts and dates in: Dutch as spoken in the Netherlands, whatever
 * the device's own locale.
 */
object LocaleUtil {
    /**
     * Created once; dutch and appLocale return this same instance.
     */
    val locale: Locale = Locale("nl", "NL")

    /** [locale] under the name the price cap screen formats its dates by. */
    val dutch: Locale get() = locale

    /** [locale] under the name the chatbot's opening times are formatted by. */
    val appLocale: Locale get() = locale
}
