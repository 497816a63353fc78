package qualifier

/** Koin's qualifier by name, as the definitions ask for a named client. */
typealias StringQualifier = org.koin.core.qualifier.StringQualifier
