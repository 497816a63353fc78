// Stand-in for an obfuscated class the app's minifier placed in package bx: Koin's
// resolveViewModel, called with the default view model key (the last argument marks the defaults).
package bx

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.viewmodel.resolveViewModel
import kotlin.reflect.KClass

object a_2 {
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun <T : ViewModel> b(
        vmClass: KClass<T>,
        viewModelStore: ViewModelStore,
        extras: CreationExtras,
        qualifier: Qualifier?,
        scope: Scope,
        parameters: Function0<Any?>?,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ): T = resolveViewModel(
        vmClass, viewModelStore, null, extras, qualifier, scope,
        parameters?.let { p -> { p() as ParametersHolder } },
    )
}
