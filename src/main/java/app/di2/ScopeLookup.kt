package app.di2

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * Koin's `Scope.get(clazz, qualifier, parameters)` under the short name and argument order that
 * the definition files of this package call it by: `scope.a(qualifier, X::class, parameters)`.
 */
fun <T : Any> Scope.a(qualifier: Qualifier?, clazz: KClass<T>, parameters: ParametersDefinition?): T =
    get(clazz, qualifier, parameters)
