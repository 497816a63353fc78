/*
 * Builds one of three objects for a Koin scope, selected by kind: a chat session store backed by
 * the preference store, a product remover, or the renewal costs view model. Kind 0 and 1 pick the
 * first two. Any other value builds the view model, the only branch that needs an injected
 * parameter.
 */
package app.di2

import chat.ChatSessionStore
import functions.Function2
import nl.fennotec.app.domain.product.ProductRemover
import nl.fennotec.app.domain.renewal.RenewalDataHolder
import nl.fennotec.app.domain.renewal.RenewalHolder
import nl.fennotec.app.presentation.renewal.costs.RenewalCostsViewModel
import org.koin.core.error.DefinitionParameterException
import org.koin.core.scope.Scope
import parameters.InjectedParameters
import app.cache.entry.PreferenceStore
import repository.ProductRepository
import arguments.RenewalArgs as RenewalOfferArgs
import text.TextProvider

class RenewalDefinitions2(
    val kind: Int,
) : Function2<Scope, InjectedParameters, Any> {
    override fun invoke(scope: Scope, params: InjectedParameters): Any = when (kind) {
        0 -> ChatSessionStore(scope.get(PreferenceStore::class, null, null))
        1 -> {
            // Read of the module holder; the value itself is unused.
            val module = DomainModule.module
            ProductRemover(scope.get(ProductRepository::class, null, null))
        }
        else -> {
            val module = PresentationModule.module
            // RenewalOfferArgs is an import alias of arguments.RenewalArgs, so the error message
            // reports the underlying class name. The caller must supply this value when requesting
            // the view model.
            val value = params.getOrNull<RenewalOfferArgs>(RenewalOfferArgs::class)
                ?: throw DefinitionParameterException("No value found for type '${RenewalOfferArgs::class.java.name}'")
            val args = value as RenewalOfferArgs
            RenewalCostsViewModel(args, scope.get(TextProvider::class, null, null), scope.get(RenewalDataHolder::class, null, null), scope.get(RenewalHolder::class, null, null))
        }
    }
}
