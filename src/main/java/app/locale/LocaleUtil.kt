package app.locale

import java.util.Locale

/**
 * The locale the app formats amounts and dates in: Dutch as spoken in the Netherlands, whatever
 * the device's own locale.
 */
object LocaleUtil {
    val locale: Locale = Locale("nl", "NL")
}
