package parameters

/** The parameters passed at a Koin resolution (as [InjectedParameters]). */
typealias InjectionParameters = org.koin.core.parameter.ParametersHolder
