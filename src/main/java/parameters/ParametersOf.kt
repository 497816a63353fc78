package parameters

/** Koin's parametersOf under the package the app's compiled definitions import it from. */
fun parametersOf(vararg parameters: Any?): ParametersHolder = org.koin.core.parameter.parametersOf(*parameters)
