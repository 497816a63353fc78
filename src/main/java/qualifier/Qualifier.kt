package qualifier

/** A Koin definition's name, as the definition files build one from a string. */
typealias Qualifier = org.koin.core.qualifier.StringQualifier
