package locale

/** The app's formatting locale under the name the dashboard code imports. */
typealias AppLocales = app.locale.LocaleUtil
