package parameters

/** The parameters a Koin definition is called with. */
typealias InjectedParameters = org.koin.core.parameter.ParametersHolder
