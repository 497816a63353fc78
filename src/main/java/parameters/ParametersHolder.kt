package parameters

/** The parameters a Koin definition is called with. */
typealias ParametersHolder = org.koin.core.parameter.ParametersHolder
