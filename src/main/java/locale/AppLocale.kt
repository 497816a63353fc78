package locale

import app.locale.LocaleUtil
import java.util.Locale

/** The locale the app formats dates and amounts in. */
val APP_LOCALE: Locale get() = LocaleUtil.locale
