package app.locale

/** [LocaleUtil] under the name the chatbot's opening times read the app's locale by. */
typealias Locales = LocaleUtil
