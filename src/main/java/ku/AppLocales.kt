package ku

/** The app's formatting locale under the name the product picker imports. */
typealias AppLocales = app.locale.LocaleUtil
