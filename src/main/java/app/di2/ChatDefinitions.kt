/*
 * Builds one of three objects for Koin, chosen by the selector fixed at construction: a
 * CacheClearer, an ObserveAllInOneDashboard or a ChatBotViewModel. Koin passes in the scope to
 * resolve dependencies from and any parameters the caller supplied. Every scope lookup is by type
 * alone, with no qualifier.
 */
package app.di2

import app.model2.ChatSessionEvents
import app.model2.ChatSessionUseCase
import cache.CacheClearer
import datastore.ClearableRegistry
import energy.storage.ContractCache
import nl.fennotec.app.domain.account.AccountMapper
import nl.fennotec.app.domain.contactperson.ContactPersonRepository
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.allinone.ObserveAllInOneDashboard
import nl.fennotec.app.presentation.support.chatbot.ChatBotRoute
import nl.fennotec.app.presentation.support.chatbot.ChatBotViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ChatDefinitions(@JvmField val selector: Int) : (Scope, ParametersHolder) -> Any {
    // The selector picks which Koin definition this instance builds.
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Any selector other than 0 or 1, negative values included, builds ChatBotViewModel. Its
        // String argument comes from params.getOrNull, so a caller may omit it and the view model
        // then receives null.
        return when (selector) {
            0 -> CacheClearer(scope.get<ClearableRegistry>(null, null))
            // Both dependencies must be bound in the scope without a qualifier, or Koin throws
            // when resolving them.
            1 -> ObserveAllInOneDashboard(scope.get<ContractCache>(null, null), scope.get<ObserveProducts>(null, null))
            else -> ChatBotViewModel(params.getOrNull<String>(), scope.get<ChatSessionUseCase>(null, null), scope.get<ChatSessionEvents>(null, null), scope.get<ContactPersonRepository>(null, null), scope.get<AccountMapper>(null, null), scope.get<ChatBotRoute>(null, null))
        }
    }
}
